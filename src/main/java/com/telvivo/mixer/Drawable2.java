package com.telvivo.mixer;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * What a StickerView123 draws for a sticker: a drawable of its own size, drawn through the
 * sticker's matrix. The OperationSticker callbacks hand stickers on under this type.
 */
public interface Drawable2 {

	int getWidth();

	int getHeight();

	Drawable getDrawable();

	void draw(Canvas canvas);
}
