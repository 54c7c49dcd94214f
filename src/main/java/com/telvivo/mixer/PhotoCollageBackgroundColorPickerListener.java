package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class PhotoCollageBackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageBackgroundColorPickerListener(final PhotoCollageActivity splashActivity) {
		this.photoCollageActivity = splashActivity;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog paramAmbilWarnaDialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog paramAmbilWarnaDialog,
			final int paramInt) {
		// Stored so that PhotoCollageBackgroundAlphaSeekListener can rebuild this colour with a new alpha
		// while keeping its RGB.
		this.photoCollageActivity.textBackgroundColor = paramInt;
		this.photoCollageActivity.textEditor.setBackgroundColor(paramInt);
	}

}
