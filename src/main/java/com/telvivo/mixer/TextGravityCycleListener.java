/*
 * Selects the alignment tool and steps the text editor's gravity to the next mode on each click.
 * It highlights the alignment button, resets the other five tool buttons, and keeps the alignment
 * icon in step with the mode stored in textAlignmentMode.
 */
package com.telvivo.mixer;

import android.view.Gravity;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class TextGravityCycleListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;

	TextGravityCycleListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Same highlight scheme as the keyboard tool, but here alignmentButton alone gets
		// color_text2.
		this.photoCollageActivity.keyboardButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.fontButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.colorButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.textureButton
				.setBackgroundResource(R.drawable.text_font);
		this.photoCollageActivity.alignmentButton
				.setBackgroundResource(R.color.color_text2);
		this.photoCollageActivity.textDoneButton
				.setBackgroundResource(R.drawable.text_font);
		// Cycles center -> left -> right -> center
		if (this.photoCollageActivity.textAlignmentMode == 1) {
			// Mode values run 1 to 3, meaning center, left and right. Any other value matches no
			// branch, so gravity and icon stay unchanged.
			this.photoCollageActivity.textAlignmentMode = 2;
			this.photoCollageActivity.textEditor.setGravity(Gravity.LEFT);
			this.photoCollageActivity.alignmentButton
					.setImageResource(R.drawable.text_font_3);
		} else if (this.photoCollageActivity.textAlignmentMode == 2) {
			this.photoCollageActivity.textAlignmentMode = 3;
			this.photoCollageActivity.textEditor.setGravity(Gravity.RIGHT);
			this.photoCollageActivity.alignmentButton
					.setImageResource(R.drawable.text_font_4);
		} else if (this.photoCollageActivity.textAlignmentMode == 3) {
			// Mode 3 wraps back to 1, so three clicks starting from center end at center again
			// with the text_font_2 icon.
			this.photoCollageActivity.textAlignmentMode = 1;
			this.photoCollageActivity.textEditor.setGravity(Gravity.CENTER);
			this.photoCollageActivity.alignmentButton
					.setImageResource(R.drawable.text_font_2);
		}
	}

}
