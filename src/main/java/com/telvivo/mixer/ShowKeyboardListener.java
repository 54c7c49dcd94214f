package com.telvivo.mixer;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class ShowKeyboardListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;

	ShowKeyboardListener(final PhotoCollageActivity splashActivity) {
		this.photoCollageActivity = splashActivity;
	}

	@Override
	public void onClick(final View paramView) {
		// Only the keyboard button is highlighted with color_text2.
		this.photoCollageActivity.keyboardButton
				.setBackgroundResource(R.color.color_text2);
		this.photoCollageActivity.fontButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.colorButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.textureButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.alignmentButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.textDoneButton
				.setBackgroundResource(R.drawable.text_font);
		final InputMethodManager localInputMethodManager = ((InputMethodManager) this.photoCollageActivity
				.getSystemService("input_method"));
		// toggleSoftInput toggles, so a second tap while the keyboard is showing can hide it
		// instead of showing it again.
		localInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

}
