package com.telvivo.mixer;

import android.graphics.BitmapFactory;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The chooser's tint button: a colour picker whose colour becomes StyleChooserActivity.filterColor,
 * with the chosen colour frame redrawn in it.
 */
class TintClickListener implements View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
	final StyleChooserActivity picker;

	TintClickListener(final StyleChooserActivity picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		new AmbilWarnaDialog(picker, StyleChooserActivity.filterColor, this).show();
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		StyleChooserActivity.filterColor = color;
		picker.selectedImage.setImageBitmap(picker.applyColorFilter(BitmapFactory.decodeResource(
				picker.getResources(), StyleFrames.colorFrames[StyleChooserActivity.selectedIndex]),
				StyleChooserActivity.filterColor));
	}
}
