package com.telvivo.mixer;

import android.util.Log;

class PhotoCollageStickerEventListener implements StickerListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageStickerEventListener(final PhotoCollageActivity splashActivity) {
		this.photoCollageActivity = splashActivity;
	}

	@Override
	public void onStickerClicked(final Sticker paramSticker) {
		// Only DrawableSticker instances are selected and redrawn. Other sticker types are only
		// logged.
		if (paramSticker instanceof DrawableSticker) {
			this.photoCollageActivity.stickerView.setCurrentSticker(paramSticker);
			this.photoCollageActivity.stickerView.invalidate();
		}
		// Every click is logged, whatever the sticker type.
		Log.d(PhotoCollageActivity.simpleClassName, "onStickerClicked");
	}

	@Override
	public void onStickerDeleted(final Sticker paramSticker) {
		// This and the remaining callbacks only log; they change no state.
		Log.d(PhotoCollageActivity.simpleClassName, "onStickerDeleted");
	}

	@Override
	public void onStickerDragFinished(final Sticker paramSticker) {
		Log.d(PhotoCollageActivity.simpleClassName,
				"onStickerDragFinished");
	}

	@Override
	public void onStickerZoomFinished(final Sticker paramSticker) {
		Log.d(PhotoCollageActivity.simpleClassName,
				"onStickerZoomFinished");
	}

	@Override
	public void onStickerFlipped(final Sticker paramSticker) {
		Log.d(PhotoCollageActivity.simpleClassName, "onStickerFlipped");
	}

	@Override
	public void onDoubleTapped(final Sticker paramSticker) {
		Log.d(PhotoCollageActivity.simpleClassName,
				"onDoubleTapped: double tap will be with two click");
	}

}
