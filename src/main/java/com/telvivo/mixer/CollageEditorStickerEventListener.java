/*
 * Receives the sticker events of the collage editor's sticker view. A click on a DrawableSticker
 * makes it the view's current sticker, and every event, including that click, is logged under
 * PhotoCollageEditorActivity.TAG.
 */
package com.telvivo.mixer;

import android.util.Log;

/**
 * Listener for the stickers shown over the image view
 */
class CollageEditorStickerEventListener implements StickerListener {

    final PhotoCollageEditorActivity activity;

    CollageEditorStickerEventListener(PhotoCollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        // Only DrawableSticker clicks make the sticker stickerView's current one and redraw it; other
        // sticker types are just logged.
        if (sticker instanceof DrawableSticker) {
            activity.stickerView.setCurrentSticker(sticker);
            activity.stickerView.invalidate();
        }

        Log.d(PhotoCollageEditorActivity.TAG, "onStickerClicked");
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        // Deletion, drag end, zoom end and flip change no editor state here; each callback only
        // writes a debug log line.
        Log.d(PhotoCollageEditorActivity.TAG, "onStickerDeleted");
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        Log.d(PhotoCollageEditorActivity.TAG, "onStickerDragFinished");
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        Log.d(PhotoCollageEditorActivity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        Log.d(PhotoCollageEditorActivity.TAG, "onStickerFlipped");
    }

    @Override
    public void onDoubleTapped(Sticker sticker) {
        // A double tap is likewise only logged.
        Log.d(PhotoCollageEditorActivity.TAG, "onDoubleTapped: double tap will be with two click");
    }

}
