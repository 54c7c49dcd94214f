/*
 * Keeps the activity from construction and reads stickerAdapter only at click time, so that field
 * must be set before the first tap.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * In PhotoCollageActivity, tapping this option passes StickerSets.foodStickers to the sticker adapter.
 */
class PhotoCollageFoodTabClickListener implements View.OnClickListener {

    final PhotoCollageActivity activity;

    PhotoCollageFoodTabClickListener(final PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps pass the same set again; nothing toggles.
        activity.stickerAdapter.setStickerIds(StickerSets.foodStickers);
    }
}
