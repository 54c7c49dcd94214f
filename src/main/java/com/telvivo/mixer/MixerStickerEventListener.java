/*
 * Reacts to taps on stickers in the mixer's sticker view. A tapped DrawableSticker is moved to the
 * top of the stack and the view redrawn. Every other event, and every click, is only written to
 * the debug log under MixerActivity.TAG.
 */
package com.telvivo.mixer;

import android.util.Log;

class MixerStickerEventListener implements StickerListener {

    final MixerActivity activity;
    
    MixerStickerEventListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        // Other sticker types are left in place. invalidate makes the view redraw in the new
        // stacking order.
        if(sticker instanceof DrawableSticker)
        {
            activity.stickerView.bringStickerToFront(sticker);
            activity.stickerView.invalidate();
        }

        Log.d(MixerActivity.TAG, "onStickerClicked");

    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        Log.d(MixerActivity.TAG, "onStickerDeleted");
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        Log.d(MixerActivity.TAG, "onStickerDragFinished");
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {

        Log.d(MixerActivity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        Log.d(MixerActivity.TAG, "onStickerFlipped");
    }

    @Override
    public void onDoubleTapped(Sticker sticker) {
        Log.d(MixerActivity.TAG, "onDoubleTapped: double tap will be with two click");
    }
}
