package com.telvivo.mixer;

import android.graphics.drawable.Drawable;

/**
 * The sticker the editors add: a DrawableSticker showing the given drawable at its intrinsic size.
 */
public class DrawableSticker2 extends DrawableSticker {

	public DrawableSticker2(Drawable drawable) {
		setDrawable(drawable);
	}

	/** For stickers whose drawable is set later (TextSticker). */
	DrawableSticker2() {
	}
}
