/*
 * Switches the mixer's text dialog to its texture tab when tapped. It highlights the texture
 * button, resets the other tabs, hides the keyboard, shows the free colour grid with
 * textColorLayout, and fills that grid from a new TextBackgroundAdapter.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class MixerTextureTabClickListener implements View.OnClickListener {

    final MixerActivity activity;

    MixerTextureTabClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
       activity. textureButton.setBackgroundResource(R.color.color_text2);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);

        MixerActivity.hideKeyboard(activity, activity.textEditText);

        // Unlike the colour tab, this tab shows both the free colour grid and textColorLayout,
        // while the font and colour grids are hidden.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.VISIBLE);
        activity.textColorLayout.setVisibility(View.VISIBLE);


       // A new TextBackgroundAdapter replaces the previous one on every tap.
       activity. freeColorAdapter = new TextBackgroundAdapter(activity, R.layout.c9529, StickerSets.textColors, activity);
        activity.freeColorGrid.setAdapter( activity.freeColorAdapter);
    }
}
