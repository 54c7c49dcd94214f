package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener for the color picker for the text color of the text dialog
 */
class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PhotoEffectActivity activity;

	TextColorPickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
		activity.customEditText.setTextColor(selectedColor);
	}
}
