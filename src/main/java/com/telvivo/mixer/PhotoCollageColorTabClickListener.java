/*
 * Switches the collage text editor to its colour tab when clicked. It marks the colour button as
 * selected, resets the keyboard, font, texture, alignment and done buttons, hides the keyboard,
 * shows only the colour grid, and attaches a new TextColorAdapter built from
 * StickerSets.textColors.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoCollageColorTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageColorTabClickListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The selected tab uses R.color.color_text2 and all other tab buttons use
		// R.drawable.text_font.
		this.photoCollageActivity.keyboardButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.fontButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.colorButton
				.setBackgroundResource(R.color.color_text2);
		this.photoCollageActivity.textureButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.alignmentButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.textDoneButton
				.setBackgroundResource(R.drawable.text_font);
		PhotoCollageActivity.hideKeyboard(this.photoCollageActivity,
				this.photoCollageActivity.textEditor);
		// All four panels are set on every click, so whichever tab was open before, only the
		// colour grid is left visible.
		this.photoCollageActivity.fontGrid.setVisibility(View.GONE);
		this.photoCollageActivity.colorGrid.setVisibility(View.VISIBLE);
		this.photoCollageActivity.freeColorGrid.setVisibility(View.GONE);
		this.photoCollageActivity.textColorLayout.setVisibility(View.GONE);
		// A new TextColorAdapter is created on every click and replaces the previous one.
		this.photoCollageActivity.colorAdapter = new TextColorAdapter(
				this.photoCollageActivity,
				R.layout.c9529,
				StickerSets.textColors, this.photoCollageActivity);
		// The grid gets the adapter just stored on the activity, so the activity's field and the
		// grid refer to the same adapter.
		this.photoCollageActivity.colorGrid.setAdapter(this.photoCollageActivity.colorAdapter);
	}

}
