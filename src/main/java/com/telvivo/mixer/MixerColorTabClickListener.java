/*
 * Switches the mixer's text dialog to its colour tab when tapped. It highlights the colour button,
 * resets the other five tab buttons, hides the keyboard, shows only the colour grid, and attaches
 * a freshly built colour adapter to it.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class MixerColorTabClickListener implements View.OnClickListener {

    final MixerActivity activity;

    MixerColorTabClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped tab is marked with R.color.color_text2 and every other tab gets the normal
        // R.drawable.text_font background.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.color.color_text2);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);

        MixerActivity.hideKeyboard(activity, activity.textEditText);

        // Each tab sets all four panels, so only the colour grid stays visible whichever tab was
        // open before.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);


       // Uses layout c9529 and StickerSets.textColors, as the texture adapter does. A new
       // TextColorAdapter is built on every tap.
       activity. colorAdapter = new TextColorAdapter(activity, R.layout.c9529, StickerSets.textColors, activity);
        activity.colorGrid.setAdapter( activity.colorAdapter);
    }
}
