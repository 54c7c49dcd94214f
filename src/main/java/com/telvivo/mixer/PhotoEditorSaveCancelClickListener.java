package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class PhotoEditorSaveCancelClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	private final Dialog dialog;

	PhotoEditorSaveCancelClickListener(PhotoEditorActivity editor, Dialog dialog)
	{
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// Closes the dialog without saving; the sticker view locked for the save is unlocked.
		editor.stickerView.setLocked(false);
		dialog.dismiss();
	}
}
