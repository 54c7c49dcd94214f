/*
 * Handles a tap on the texture tab of the second editor's text panel. It highlights that tab,
 * hides the keyboard, hides the font and colour grids, and shows freeColorGrid together with
 * textColorLayout. Each tap builds a new TextBackgroundAdapter over StickerSets.textColors and
 * sets it on freeColorGrid.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditor2TextureTabClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2TextureTabClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onClick(View v) {
        // Five tab buttons get the plain text_font drawable and the texture button gets
        // color_text2, so of these six only the texture tab looks selected.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.color.color_text2);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        PhotoEditorActivity2.hideKeyboard(activity, activity.textEditText);
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.VISIBLE);
        activity.textColorLayout.setVisibility(View.VISIBLE);
        // The activity is passed twice, once as the context and again as the adapter's last
        // argument.
        activity.freeColorAdapter = new TextBackgroundAdapter(activity, R.layout.c9529, StickerSets.textColors, activity);
        activity.freeColorGrid.setAdapter(activity.freeColorAdapter);
    }
}
