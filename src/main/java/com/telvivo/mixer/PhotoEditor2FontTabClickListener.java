/*
 * Switches the editor text dialog to its font tab. It highlights the font button and hides the
 * keyboard. It shows the font grid and hides the color, free color and text color panels. Then it
 * binds a new FontAdapter built from the activity's fontAssetPaths.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class PhotoEditor2FontTabClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2FontTabClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // fontButton alone gets color_text2; the other tool buttons revert to text_font.
        activity.fontButton.setBackgroundResource(R.color.color_text2);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        PhotoEditorActivity2.hideKeyboard(activity, activity.textEditText);
        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);
        // The adapter is rebuilt on every click from the current fontAssetPaths.
        activity.fontAdapter = new FontAdapter(activity, R.layout.c9526, activity.fontAssetPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
