/*
 * Cycles the text alignment of the activity's edit field each time the align button is clicked. It
 * also marks that button as the active text tool by giving it the highlight colour, while the
 * keyboard, font, color, texture and done buttons get the plain text_font background.
 */
package com.telvivo.mixer;

import android.view.Gravity;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class CycleGravityClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	CycleGravityClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
		activity.fontButton.setBackgroundResource(R.drawable.text_font);

		activity.colorButton.setBackgroundResource(R.drawable.text_font);
		activity.textureButton.setBackgroundResource(R.drawable.text_font);

		// The backgrounds are reset before the mode check, so the button is highlighted even when
		// textAlignmentMode holds a value outside 1 to 3.
		activity.alignButton.setBackgroundResource(R.color.color_text2);

		activity.doneButton.setBackgroundResource(R.drawable.text_font);
		// Alignment cycles 1 → 2 → 3 → 1, giving left, right and centre, and the button icon
		// changes to match. Any other value leaves alignment unchanged, so textAlignmentMode must hold
		// 1, 2 or 3.
		if (activity.textAlignmentMode == 1) {
			activity.textAlignmentMode = 2;
			activity.customEditText.setGravity(Gravity.LEFT);
			activity.alignButton.setImageResource(R.drawable.text_font_3);
		} else if (activity.textAlignmentMode == 2) {
			activity.textAlignmentMode = 3;
			activity.customEditText.setGravity(Gravity.RIGHT);
			activity.alignButton.setImageResource(R.drawable.text_font_4);
		} else if (activity.textAlignmentMode == 3) {
			activity.textAlignmentMode = 1;
			activity.customEditText.setGravity(Gravity.CENTER);
			activity.alignButton.setImageResource(R.drawable.text_font_2);
		}
	}

}
