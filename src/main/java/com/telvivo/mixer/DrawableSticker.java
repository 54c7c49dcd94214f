package com.telvivo.mixer;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;

public class DrawableSticker extends Sticker {

	private Drawable	drawable;
	private StaticLayout textLayout;
	private Rect drawableBounds;
	private Rect textBounds;

	/** The sticker the editors add, showing the given drawable at its intrinsic size. */
	public DrawableSticker(Drawable drawable) {
		setDrawable(drawable);
	}

	/** For stickers whose drawable is set later (TextSticker). */
	public DrawableSticker() {
	}

	/** Shows the drawable at its intrinsic size. */
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
		this.drawableBounds = new Rect(0, 0, getWidth(), getHeight());
	}

	@Override
	public int getWidth() {
		return this.drawable.getIntrinsicWidth();
	}

	@Override
	public Drawable getDrawable() {
		return drawable;
	}

	@Override
	public int getHeight() {
		return this.drawable.getIntrinsicHeight();
	}

	@Override
	public void draw(final Canvas canvas) {
		// Drawable and text each get their own save/restore pair with the sticker matrix, so the
		// text translation never shifts the drawable.
		canvas.save();
		canvas.concat(this.matrix);
		if (this.drawable != null) {
			this.drawable.setBounds(this.drawableBounds);
			this.drawable.draw(canvas);
		}
		canvas.restore();
		// A sticker without text draws its drawable only.
		if (this.textLayout == null) {
			return;
		}
		canvas.save();

		/**
		 * These lines calculate the translation values for the x and y axes based on the dimensions of the sticker elements.
		 */
		canvas.concat(this.matrix);
		// Text that spans the full sticker width is centered vertically in the sticker. Otherwise
		// it is centered within textBounds. For example, top 10, height 40 and layout height 20
		// give a y translation of 20.
		if (this.textBounds.width() == this.getWidth()) {
			canvas.translate(0,
					(this.getHeight() / 2) - (this.textLayout.getHeight() / 2));
		} else {
			canvas.translate(this.textBounds.left, this.textBounds.top + (this.textBounds.height() / 2) - (this.textLayout.getHeight() / 2));
		}
		this.textLayout.draw(canvas);
		canvas.restore();
	}

	@Override
	public void release() {
		super.release();
		if (this.drawable != null) {
			this.drawable = null;
		}
	}
}
