package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class PhotoCollageSaveCancelClickListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;
	private final Dialog		dialog;

	PhotoCollageSaveCancelClickListener(final PhotoCollageActivity activity,
			final Dialog dialog) {
		this.photoCollageActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// Closes this dialog and unlocks the sticker view that the save locked.
		this.photoCollageActivity.stickerView.setLocked(false);
		this.dialog.dismiss();
	}

}
