package com.telvivo.mixer;

/**
 * Sticker events of a StickerView123, with each step of a touch on a sticker.
 */
public interface OperationSticker {

	void onStickerAdded(Drawable2 sticker);

	void onStickerClicked(Drawable2 sticker);

	void onStickerDeleted(Drawable2 sticker);

	void onStickerDragFinished(Drawable2 sticker);

	void onStickerZoomFinished(Drawable2 sticker);

	/** Flipped left to right. */
	void onStickerFlipped(Drawable2 sticker);

	void onStickerFlippedVertically(Drawable2 sticker);

	void onTouchDown(Drawable2 sticker);

	void onTouchMove(Drawable2 sticker);

	void onTouchUp(Drawable2 sticker);
}
