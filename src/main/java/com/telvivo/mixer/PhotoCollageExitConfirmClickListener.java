/*
 * Handles the collage exit dialog's confirm button. It finishes the collage activity and then
 * dismisses the confirmation dialog.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class PhotoCollageExitConfirmClickListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;
	private final Dialog		dialog;

	PhotoCollageExitConfirmClickListener(final PhotoCollageActivity activity,
			final Dialog dialog) {
		this.photoCollageActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		this.photoCollageActivity.finish();
		this.dialog.dismiss();
	}

}
