/*
 * Closes the dialog passed to the constructor when the clicked view fires, and leaves the editor
 * activity untouched.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	private final Dialog dialog;

	DialogDismissClickListener(PhotoEditorActivity editor, Dialog dialog)
	{
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
