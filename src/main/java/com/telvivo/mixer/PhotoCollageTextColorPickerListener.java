/*
 * Applies the color picked in the AmbilWarna dialog to the collage text editor's text; cancelling
 * leaves the current color in place.
 */
package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class PhotoCollageTextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageTextColorPickerListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog,
			final int color) {
		// color is the packed ARGB int the dialog hands back.
		this.photoCollageActivity.textEditor.setTextColor(color);
	}
}
