package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class PhotoCollageBackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageBackgroundColorPickerListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog,
			final int color) {
		// Stored so that PhotoCollageBackgroundAlphaSeekListener can rebuild this colour with a new alpha
		// while keeping its RGB.
		this.photoCollageActivity.textBackgroundColor = color;
		this.photoCollageActivity.textEditor.setBackgroundColor(color);
	}

}
