package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditorFoodTabClickListener implements View.OnClickListener {

    final PhotoEditorActivity activity;

    PhotoEditorFoodTabClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sets the sticker adapter's tool to StickerSets.foodStickers; nothing else on the activity
        // changes.
        activity.stickerAdapter.setStickerIds(StickerSets.foodStickers);
    }
}
