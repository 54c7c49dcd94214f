/*
 * Receives sticker events from the editor's sticker view. A click on a DrawableSticker makes it
 * the current sticker and triggers a redraw. Every other event, and every click, only writes a
 * debug log line under PhotoEditorActivity2.TAG.
 */
package com.telvivo.mixer;

import android.util.Log;

class PhotoEditor2StickerEventListener implements StickerListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2StickerEventListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onDoubleTapped(Sticker sticker) {
        Log.d(PhotoEditorActivity2.TAG, "onDoubleTapped: double tap will be with two click");
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        // Clicks on other sticker types are not selected, but they are still logged.
        if (sticker instanceof DrawableSticker) {
            activity.stickerView.setCurrentSticker(sticker);
            // invalidate queues a redraw so the new selection shows.
            activity.stickerView.invalidate();
        }
        Log.d(PhotoEditorActivity2.TAG, "onStickerClicked");
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        Log.d(PhotoEditorActivity2.TAG, "onStickerDeleted");
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        Log.d(PhotoEditorActivity2.TAG, "onStickerDragFinished");
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        Log.d(PhotoEditorActivity2.TAG, "onStickerZoomFinished");
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        Log.d(PhotoEditorActivity2.TAG, "onStickerFlipped");
    }
}
