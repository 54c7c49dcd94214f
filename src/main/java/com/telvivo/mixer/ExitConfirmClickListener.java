/*
 * Confirms leaving the editor: a click finishes the editor activity and then dismisses the dialog
 * that asked, so both close together.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	private final Dialog dialog;

	ExitConfirmClickListener(PhotoEditorActivity editor, Dialog dialog)
	{
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		editor.finish();
		dialog.dismiss();
	}
}
