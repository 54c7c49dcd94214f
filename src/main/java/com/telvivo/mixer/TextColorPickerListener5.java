package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener5 implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PhotoCollageActivity	photoCollageActivity;

	TextColorPickerListener5(final PhotoCollageActivity splashActivity) {
		this.photoCollageActivity = splashActivity;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog paramAmbilWarnaDialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog paramAmbilWarnaDialog,
			final int paramInt) {
		// Only the editor's text colour changes, and no field records it. Cancelling leaves the
		// colour as it was.
		this.photoCollageActivity.textEditor.setTextColor(paramInt);
	}
}
