package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener for the color picker for the background color of the text dialog
 */
class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PhotoEffectActivity activity;

	BackgroundColorPickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
		// textBackgroundColor holds the background colour; the opacity slider reapplies it with its alpha.
		activity.textBackgroundColor = selectedColor;
		activity.customEditText.setBackgroundColor(selectedColor);
	}
}
