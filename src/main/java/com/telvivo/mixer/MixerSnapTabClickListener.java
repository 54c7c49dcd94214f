/*
 * Bound to one MixerActivity, and every click reads the activity's current stickerAdapter, which
 * must already exist.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * Tapping this option passes StickerSets.snapStickers to the activity's sticker adapter.
 */
class MixerSnapTabClickListener implements View.OnClickListener {

    final MixerActivity activity;

    MixerSnapTabClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps pass the same snap array again.
        activity.stickerAdapter.setStickerIds(StickerSets.snapStickers);
    }
}
