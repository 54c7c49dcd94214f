/*
 * Receives sticker events from the collage activity's sticker view. A click on a DrawableSticker
 * makes it the current sticker and triggers a redraw. Every other event, and every click, only
 * writes a debug log line under the activity's simpleClassName tag.
 */
package com.telvivo.mixer;

import android.util.Log;

class PhotoCollageStickerEventListener implements StickerListener {

	/**
	 * The activity whose stickerView gets updated; it is set once in the constructor.
	 */
	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageStickerEventListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onStickerClicked(final Sticker sticker) {
		// Clicks on other sticker types are not selected here, but they are still logged below.
		if (sticker instanceof DrawableSticker) {
			this.photoCollageActivity.stickerView.setCurrentSticker(sticker);
			// invalidate queues a redraw so the new selection shows on screen.
			this.photoCollageActivity.stickerView.invalidate();
		}
		Log.d(PhotoCollageActivity.simpleClassName, "onStickerClicked");
	}

	@Override
	public void onStickerDeleted(final Sticker sticker) {
		Log.d(PhotoCollageActivity.simpleClassName, "onStickerDeleted");
	}

	@Override
	public void onStickerDragFinished(final Sticker sticker) {
		Log.d(PhotoCollageActivity.simpleClassName,
				"onStickerDragFinished");
	}

	@Override
	public void onStickerZoomFinished(final Sticker sticker) {
		Log.d(PhotoCollageActivity.simpleClassName,
				"onStickerZoomFinished");
	}

	@Override
	public void onStickerFlipped(final Sticker sticker) {
		Log.d(PhotoCollageActivity.simpleClassName, "onStickerFlipped");
	}

	@Override
	public void onDoubleTapped(final Sticker sticker) {
		Log.d(PhotoCollageActivity.simpleClassName,
				"onDoubleTapped: double tap will be with two click");
	}

}
