package com.lib.views;

/**
 * Told of taps on the stickers of a StickerView.
 */
public interface OnStickerEventListener {

	/** sticker is the tapped drawable (a StickerDrawable); info is where it sits. */
	void onStickerTapped(Object sticker, StickerInfo info);
}
