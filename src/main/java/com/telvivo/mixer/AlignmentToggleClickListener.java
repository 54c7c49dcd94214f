package com.telvivo.mixer;

import android.view.Gravity;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class AlignmentToggleClickListener implements View.OnClickListener {

    final MixerActivity activity;

    AlignmentToggleClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // alignButton is highlighted whatever the current textAlignmentMode is.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.color.color_text2);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        // textAlignmentMode cycles 1 to 2 to 3 and back to 1, giving left, right, then center gravity.
        // The icon shows the state just set. Any other value leaves gravity and icon unchanged.
        if (activity.textAlignmentMode == 1) {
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
