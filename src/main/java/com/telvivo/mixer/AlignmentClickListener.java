/*
 * Handles taps on the alignment button of PhotoEditorActivity2, marking it as the selected tool
 * and moving the text field's gravity one step around the cycle.
 */
package com.telvivo.mixer;

import android.view.Gravity;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class AlignmentClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    AlignmentClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    /**
     * textAlignmentMode holds the alignment state: 1 center, 2 left, 3 right. Any other value matches no
     * branch, so only the backgrounds change.
     */
    @Override
    public void onClick(View v) {
        // All five other tool buttons are reset to the plain background and alignButton alone gets
        // the highlight color, so only the alignment tool looks selected.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.color.color_text2);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        // Cycles center -> left -> right -> center
        if (activity.textAlignmentMode == 1) {
            // Example: with mode 1, a tap stores 2, aligns the text left and shows text_font_3, so
            // the icon reflects the state just set.
            activity.textAlignmentMode = 2;
            activity.textEditText.setGravity(Gravity.LEFT);
            activity.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (activity.textAlignmentMode == 2) {
            activity.textAlignmentMode = 3;
            activity.textEditText.setGravity(Gravity.RIGHT);
            activity.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (activity.textAlignmentMode == 3) {
            activity.textAlignmentMode = 1;
            activity.textEditText.setGravity(Gravity.CENTER);
            activity.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
