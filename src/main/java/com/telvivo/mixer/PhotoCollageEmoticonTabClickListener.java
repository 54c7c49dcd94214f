/*
 * Holds one PhotoCollageActivity and reads its stickerAdapter afresh on each click, so the adapter
 * must be assigned before the first tap.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * In PhotoCollageActivity, tapping this option passes StickerSets.emoticonStickers to the sticker adapter.
 */
class PhotoCollageEmoticonTabClickListener implements View.OnClickListener {

    final PhotoCollageActivity activity;

    PhotoCollageEmoticonTabClickListener(final PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps pass the same emoticon array again.
        activity.stickerAdapter.setStickerIds(StickerSets.emoticonStickers);
    }
}
