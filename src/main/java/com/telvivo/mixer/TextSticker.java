package com.telvivo.mixer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A sticker of typed text: the text captured as a drawable (on a clear background) and drawn over
 * the text background colour chosen for it.
 */
public class TextSticker extends DrawableSticker {

	private final Paint textBackgroundPaint = new Paint();

	/** The page fill colour the text was written on; kept with the sticker, not drawn. */
	private int backgroundColor;

	public TextSticker(Context context) {
	}

	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	public void setTextBackgroundColor(int color) {
		textBackgroundPaint.setColor(color);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.concat(this.matrix);
		canvas.drawRect(0, 0, getWidth(), getHeight(), textBackgroundPaint);
		canvas.restore();
		super.draw(canvas);
	}
}
