package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user move the view it is set on with one finger, and scale and rotate it about its
 * centre with two. The view's translation, scale and rotation change; its layout does not.
 */
public class DragTouchListener implements View.OnTouchListener {

	private final PointF last = new PointF();
	private Vector2D span;
	private float spanLength;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// In the parent's coordinates, which the view's own moves leave in place.
		MotionEvent e = MotionEvent.obtain(event);
		e.transform(view.getMatrix());
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(e.getX(), e.getY());
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			span = span(e);
			spanLength = span.length();
			break;
		case MotionEvent.ACTION_MOVE:
			if (e.getPointerCount() == 1) {
				view.setTranslationX(view.getTranslationX() + e.getX() - last.x);
				view.setTranslationY(view.getTranslationY() + e.getY() - last.y);
				last.set(e.getX(), e.getY());
			} else if (span != null) {
				Vector2D now = span(e);
				float length = now.length();
				if (spanLength > 0 && length > 0) {
					view.setScaleX(view.getScaleX() * length / spanLength);
					view.setScaleY(view.getScaleY() * length / spanLength);
					view.setRotation(view.getRotation() + Vector2D.angleBetween(span, now));
				}
				span = span(e);
				spanLength = length;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays drags on from where it is.
			int stays = e.getActionIndex() == 0 ? 1 : 0;
			last.set(e.getX(stays), e.getY(stays));
			span = null;
			break;
		}
		e.recycle();
		return true;
	}

	/** The vector from the first finger to the second. */
	private static Vector2D span(MotionEvent e) {
		Vector2D vector = new Vector2D();
		vector.set(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
		return vector;
	}
}
