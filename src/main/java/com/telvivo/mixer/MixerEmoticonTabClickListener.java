/*
 * Keeps a reference to one MixerActivity and, on each click, uses whatever stickerAdapter the
 * activity holds at that moment, which must already be set.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * Tapping this option passes StickerSets.emoticonStickers to the activity's sticker adapter.
 */
class MixerEmoticonTabClickListener implements View.OnClickListener {

    final MixerActivity activity;
    
    MixerEmoticonTabClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Tapping again passes the same emoticon array.
        activity.stickerAdapter.setStickerIds(StickerSets.emoticonStickers);
    }
}
