/*
 * Stores only the activity; each click looks up stickerAdapter afresh, so a replaced adapter on
 * the activity is the one that receives the set.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * In PhotoCollageActivity, tapping this option passes StickerSets.loveStickers to the sticker adapter.
 */
class PhotoCollageLoveTabClickListener implements View.OnClickListener {

    final PhotoCollageActivity activity;

    PhotoCollageLoveTabClickListener(final PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The view argument is ignored.
        activity.stickerAdapter.setStickerIds(StickerSets.loveStickers);
    }
}
