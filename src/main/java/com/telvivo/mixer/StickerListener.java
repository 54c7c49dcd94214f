package com.telvivo.mixer;

/**
 * Sticker events of a StickerView123, for the editors whose listeners take any Sticker.
 */
public interface StickerListener {

	void onStickerClicked(Sticker sticker);

	void onStickerDeleted(Sticker sticker);

	void onStickerDragFinished(Sticker sticker);

	void onStickerZoomFinished(Sticker sticker);

	/** A flip either way. */
	void onStickerFlipped(Sticker sticker);

	void onDoubleTapped(Sticker sticker);
}
