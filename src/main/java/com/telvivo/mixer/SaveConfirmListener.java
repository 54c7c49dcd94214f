/*
 * Confirms a save: it shows a non-cancelable progress dialog on the activity, hands the captured
 * collage to the static save routine, and closes the confirmation dialog.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.io.FileNotFoundException;

class SaveConfirmListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;
	private final Dialog		dialog;

	SaveConfirmListener(final PhotoCollageActivity activity,
			final Dialog dialog) {
		this.photoCollageActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		try {
			// The progress dialog is kept in the activity field. PhotoCollageSaveTask dismisses it there
			// when saving finishes.
			this.photoCollageActivity.progressDialog = new ProgressDialog(
					this.photoCollageActivity, R.style.AppCompatAlertDialogStyle);
			this.photoCollageActivity.progressDialog.setTitle("Please Wait");
			this.photoCollageActivity.progressDialog
					.setMessage("Saving Photo In Phone...");
			this.photoCollageActivity.progressDialog.setIndeterminate(false);
			this.photoCollageActivity.progressDialog.setCancelable(false);
			this.photoCollageActivity.progressDialog.show();
			// captureSticker() runs before saveImage, so the saved picture is the collage as it
			// looks at the moment of the click.
			PhotoCollageActivity.saveImage(this.photoCollageActivity,
					this.photoCollageActivity.captureSticker());
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		}
		// This runs after the try, so the dialog closes even when saving threw
		// FileNotFoundException. Any other exception skips it.
		this.dialog.dismiss();
	}

}
