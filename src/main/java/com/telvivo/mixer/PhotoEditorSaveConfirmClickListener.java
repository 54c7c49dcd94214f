/*
 * Starts saving the edited photo once the save dialog is confirmed. A non-cancelable progress
 * dialog is stored on the editor and shown, then the bitmap from captureSticker is handed to
 * saveImage.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.io.FileNotFoundException;

class PhotoEditorSaveConfirmClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	private final Dialog dialog;

	PhotoEditorSaveConfirmClickListener(PhotoEditorActivity editor, Dialog dialog)
	{
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			editor.progressDialog = new ProgressDialog(editor,
					R.style.AppCompatAlertDialogStyle);
			editor.progressDialog.setTitle("Please Wait");
			editor.progressDialog.setMessage("Saving Photo In Phone...");
			editor.progressDialog.setIndeterminate(false);
			editor.progressDialog.setCancelable(false);
			editor.progressDialog.show();
			PhotoEditorActivity.saveImage(editor, editor.captureSticker());
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		// This sits after the try, so the confirm dialog closes whether saving started or threw
		// FileNotFoundException.
		dialog.dismiss();
	}
}
