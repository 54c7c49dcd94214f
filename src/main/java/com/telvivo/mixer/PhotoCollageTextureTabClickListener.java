/*
 * Handles the texture tab of the collage text dialog. It highlights the texture button and hides
 * the keyboard. It then shows the free color grid and the text color layout in place of the font
 * and color grids. Last, it fills the free color grid with a TextBackgroundAdapter over
 * StickerSets.textColors.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoCollageTextureTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageTextureTabClickListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Only textureButton gets color_text2; the other tab buttons and the done button revert to
		// text_font, so one tab looks selected.
		this.photoCollageActivity.keyboardButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.fontButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.colorButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.textureButton
				.setBackgroundResource(R.color.color_text2);
		this.photoCollageActivity.alignmentButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.textDoneButton
				.setBackgroundResource(R.drawable.text_font);
		PhotoCollageActivity.hideKeyboard(this.photoCollageActivity,
				this.photoCollageActivity.textEditor);
		// All four panels have their visibility set here, so the result does not depend on which
		// panel was showing before.
		this.photoCollageActivity.fontGrid.setVisibility(View.GONE);
		this.photoCollageActivity.colorGrid.setVisibility(View.GONE);
		this.photoCollageActivity.freeColorGrid.setVisibility(View.VISIBLE);
		this.photoCollageActivity.textColorLayout.setVisibility(View.VISIBLE);
		// A new TextBackgroundAdapter is built on every click and replaces the previous one on the
		// grid.
		this.photoCollageActivity.freeColorAdapter = new TextBackgroundAdapter(
				this.photoCollageActivity,
				R.layout.c9529,
				StickerSets.textColors, this.photoCollageActivity);
		// The grid is bound to the adapter just stored on the activity field.
		this.photoCollageActivity.freeColorGrid
				.setAdapter(this.photoCollageActivity.freeColorAdapter);
	}
}
