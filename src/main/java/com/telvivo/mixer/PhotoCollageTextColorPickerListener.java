package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class PhotoCollageTextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageTextColorPickerListener(final PhotoCollageActivity splashActivity) {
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
