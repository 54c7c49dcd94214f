/*
 * Switches the collage text editor to its font tab when clicked. It highlights the font button,
 * resets the other five tab buttons, hides the keyboard, shows only the font grid, and attaches a
 * new FontAdapter built from the activity's fontPaths.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class PhotoCollageFontTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageFontTabClickListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The selected tab uses R.color.color_text2 and every other tab uses R.drawable.text_font.
		this.photoCollageActivity.keyboardButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.fontButton
				.setBackgroundResource(R.color.color_text2);
		this.photoCollageActivity.colorButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.textureButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.alignmentButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.textDoneButton
				.setBackgroundResource(R.drawable.text_font);
		PhotoCollageActivity.hideKeyboard(this.photoCollageActivity,
				this.photoCollageActivity.textEditor);
		// The three colour panels are hidden, so only the font grid shows.
		this.photoCollageActivity.fontGrid.setVisibility(View.VISIBLE);
		this.photoCollageActivity.colorGrid.setVisibility(View.GONE);
		this.photoCollageActivity.freeColorGrid.setVisibility(View.GONE);
		this.photoCollageActivity.textColorLayout.setVisibility(View.GONE);
		// A new adapter replaces the previous one on every click. The activity is passed both as
		// the context and as the final argument.
		this.photoCollageActivity.fontAdapter = new FontAdapter(
				this.photoCollageActivity,
				R.layout.c9526,
				this.photoCollageActivity.fontPaths, this.photoCollageActivity);
		this.photoCollageActivity.fontGrid.setAdapter(this.photoCollageActivity.fontAdapter);
	}

}
