package com.telvivo.mixer;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A picture placed on a StickerView123. Its own coordinates run from 0,0 to getWidth(),
 * getHeight(); matrix maps them onto the view, so moving, scaling, rotating and flipping only
 * change the matrix.
 */
public abstract class Sticker implements Drawable2 {

	protected Matrix matrix = new Matrix();

	/**
	 * The corners as drawn on the view: top left, top right, bottom left, bottom right, as x,y
	 * pairs.
	 */
	float[] getMappedCorners() {
		float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
		matrix.mapPoints(points);
		return points;
	}

	/** The axis-aligned rectangle the drawn sticker covers on the view. */
	RectF getMappedBounds() {
		return BoundsUtils.computeBounds(getMappedCorners());
	}

	PointF getMappedCenter() {
		float[] point = {getWidth() / 2f, getHeight() / 2f};
		matrix.mapPoints(point);
		return new PointF(point[0], point[1]);
	}

	/** True when the view point x,y falls on the sticker, rotated or flipped as it is drawn. */
	boolean contains(float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = {x, y};
		inverse.mapPoints(point);
		return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
	}

	/** Mirrors the sticker about its own centre, left to right or top to bottom. */
	void flip(boolean vertically) {
		matrix.preScale(vertically ? 1 : -1, vertically ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
	}

	/**
	 * Called when the sticker leaves its view; subclasses drop what they hold.
	 */
	public void release() {
	}
}
