/*
 * Switches the text editor to its font tab on click. It highlights the font button and resets the
 * other five tab buttons. It then hides the soft keyboard, shows the font grid and hides the three
 * colour and texture panels. Last, it gives the grid a new FontAdapter over activity.fontAssets.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * Custom click listener for the font tab button
 */
class FontTabClickListener implements View.OnClickListener {

    final PhotoCollageEditorActivity activity;

    FontTabClickListener(PhotoCollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Exactly one tab button gets color_text2 and the rest get text_font;
        // KeyboardToggleListener follows the same scheme for the keyboard button.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.color.color_text2);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);

        PhotoCollageEditorActivity.hideKeyboard(activity, activity.textEditor);

        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click, replacing the grid's previous adapter and any
        // state it held.
        activity.fontAdapter = new FontAdapter(activity, R.layout.c9526, activity.fontAssets, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
