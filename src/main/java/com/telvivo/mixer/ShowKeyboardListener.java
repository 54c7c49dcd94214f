/*
 * Selects the keyboard tool in the text editor bar. It gives the keyboard button the highlight
 * color, puts the font, color, texture, alignment and done buttons back to the default drawable,
 * and toggles the soft keyboard.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class ShowKeyboardListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;

	ShowKeyboardListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Only one text tool button carries the color_text2 highlight at a time. The other
		// listeners reset this one the same way.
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
		// The keyboard is toggled rather than opened outright, so the result depends on whether it
		// is already showing.
		final InputMethodManager imm = ((InputMethodManager) this.photoCollageActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

}
