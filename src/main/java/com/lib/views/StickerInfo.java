package com.lib.views;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * A sticker of a StickerView and where it sits: matrix maps the drawable, at its intrinsic size,
 * onto the view.
 */
public class StickerInfo {

	public final Drawable sticker;
	public final Matrix matrix = new Matrix();

	StickerInfo(Drawable sticker) {
		this.sticker = sticker;
		sticker.setBounds(0, 0, sticker.getIntrinsicWidth(), sticker.getIntrinsicHeight());
	}

	void draw(Canvas canvas) {
		canvas.save();
		canvas.concat(matrix);
		sticker.draw(canvas);
		canvas.restore();
	}

	/** True when the view point x,y falls on the sticker as it is drawn. */
	boolean contains(float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = {x, y};
		inverse.mapPoints(point);
		return sticker.getBounds().contains((int) point[0], (int) point[1]);
	}
}
