/*
 * Switches the mixer's text dialog to its font tab when tapped. It highlights the font button,
 * resets the other tab buttons, hides the keyboard, shows only the font grid, and fills that grid
 * from a new font adapter.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class MixerFontTabClickListener implements View.OnClickListener {

    final MixerActivity activity;

    MixerFontTabClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity. fontButton.setBackgroundResource(R.color.color_text2);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);

        MixerActivity.hideKeyboard(activity, activity.textEditText);

        // The colour grid, free colour grid and textColorLayout are all hidden, so no colour panel
        // from another tab stays open.
        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);

        // The adapter is built from the activity's fontPaths list. The activity is passed as both
        // the context and the last argument.
        activity.fontAdapter = new FontAdapter(activity, R.layout.c9526, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
