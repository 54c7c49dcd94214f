/*
 * Switches the editor text dialog to its color tab. It highlights the color button, hides the
 * keyboard and shows only the color grid among the four panels. It then binds a new
 * TextColorAdapter over StickerSets.textColors to that grid.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditor2ColorTabClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2ColorTabClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onClick(View v) {
        // Only colorButton gets color_text2; the others revert to text_font, so one tab looks
        // selected.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.color.color_text2);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        PhotoEditorActivity2.hideKeyboard(activity, activity.textEditText);
        // All four panels are set on each click, so the outcome does not depend on the tab shown
        // before.
        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.freeColorGrid.setVisibility(View.GONE);
        activity.textColorLayout.setVisibility(View.GONE);
        // A new adapter replaces the previous one on every click.
        activity.colorAdapter = new TextColorAdapter(activity, R.layout.c9529, StickerSets.textColors, activity);
        activity.colorGrid.setAdapter(activity.colorAdapter);
    }
}
