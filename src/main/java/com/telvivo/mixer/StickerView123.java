package com.telvivo.mixer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The editors' picture area. Its child views (background photo, mask ...) are drawn first, then
 * the stickers, the last added on top, so a capture through draw(Canvas) holds all of them.
 *
 * A touch on a sticker selects it: one finger drags it, two fingers scale and rotate it. The
 * selected sticker has a border and four corner icons: delete (top left), flip left to right (top
 * right), flip top to bottom (bottom left) and scale-rotate with one finger (bottom right).
 * Touches beside the stickers go to the child views. Locked, the view takes no touch and draws no
 * border or icon, as for a save capture.
 */
public class StickerView123 extends FrameLayout {

	/** Sticker events, for PhotoEditorActivity2. */
	public interface OnStickerOperationListener {

		void onStickerAdded(DrawableSticker sticker);

		void onStickerClicked(DrawableSticker sticker);

		void onStickerDeleted(DrawableSticker sticker);

		void onStickerDragFinished(DrawableSticker sticker);

		void onStickerTouchedDown(DrawableSticker sticker);

		void onStickerZoomFinished(DrawableSticker sticker);

		/** A flip either way. */
		void onStickerFlipped(DrawableSticker sticker);

		void onStickerDoubleTapped(DrawableSticker sticker);
	}

	private static final int ADDED = 0, CLICKED = 1, DELETED = 2, DRAG_FINISHED = 3,
			ZOOM_FINISHED = 4, FLIPPED = 5, FLIPPED_VERTICALLY = 6, DOUBLE_TAPPED = 7,
			TOUCH_DOWN = 8, TOUCH_MOVE = 9, TOUCH_UP = 10;

	/** Corner icons, in the order of Sticker.getMappedCorners. */
	private static final int ICON_DELETE = 0, ICON_FLIP = 1, ICON_FLIP_VERTICAL = 2, ICON_ZOOM = 3;
	private static final int[] ICON_COLORS = {Color.RED, Color.BLUE, Color.MAGENTA, Color.GREEN};

	private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_PINCH = 2, MODE_ICON = 3;

	private final List<Sticker> stickers = new ArrayList<Sticker>();
	private Sticker currentSticker;
	private boolean locked;
	private boolean constrained;

	private StickerListener stickerListener;
	private OnStickerOperationListener operationListener;
	private OperationSticker operationSticker;

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float iconRadius;
	private final int touchSlop;

	// The touch in progress: what it does and where it started.
	private int mode = MODE_NONE;
	private int icon = -1;
	private boolean moved;
	private final Matrix downMatrix = new Matrix();
	private float downX, downY, downDistance, downAngle;
	private final PointF pivot = new PointF();

	private Sticker lastClicked;
	private long lastClickTime;

	public StickerView123(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		iconRadius = 12 * density;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * density);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
	}

	public void setOnStickerOperationListener(StickerListener listener) {
		this.stickerListener = listener;
	}

	public void setOnStickerOperationListener(OnStickerOperationListener listener) {
		this.operationListener = listener;
	}

	public void setOnStickerOperationListener(OperationSticker listener) {
		this.operationSticker = listener;
	}

	/** Locked: touches pass through and the selected sticker shows no border or icons. */
	public void setLocked(boolean locked) {
		this.locked = locked;
		invalidate();
	}

	/** Constrained: a moved sticker is kept inside the view. */
	public void setConstrained(boolean constrained) {
		this.constrained = constrained;
	}

	/**
	 * Puts the sticker on top, centred, scaled down to fit the view when it is larger, and selects
	 * it. Every editor adds its stickers here: pictures, typed text and letter masks.
	 */
	public void addSticker(Sticker sticker) {
		float width = sticker.getWidth(), height = sticker.getHeight();
		float scale = getWidth() == 0 ? 1 : Math.min(1f, Math.min(getWidth() / width, getHeight() / height));
		sticker.matrix.setTranslate((getWidth() - width) / 2f, (getHeight() - height) / 2f);
		sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
		stickers.add(sticker);
		currentSticker = sticker;
		invalidate();
		notify(ADDED, sticker);
	}

	public int getStickerCount() {
		return stickers.size();
	}

	/** Makes the sticker the selected one, with border and icons. */
	public void setCurrentSticker(Sticker sticker) {
		currentSticker = sticker;
		invalidate();
	}

	/** Draws the sticker above all others and selects it. */
	public void bringStickerToFront(Sticker sticker) {
		if (stickers.remove(sticker)) {
			stickers.add(sticker);
			setCurrentSticker(sticker);
		}
	}

	/** Selects the top sticker again, so that it can be edited. */
	public void reopenStickerEdit() {
		setCurrentSticker(stickers.isEmpty() ? null : stickers.get(stickers.size() - 1));
	}

	public void removeCurrentSticker() {
		if (currentSticker != null) {
			remove(currentSticker);
		}
	}

	public void removeAllSticker() {
		for (Sticker sticker : stickers) {
			sticker.release();
		}
		stickers.clear();
		currentSticker = null;
		invalidate();
	}

	private void remove(Sticker sticker) {
		stickers.remove(sticker);
		if (currentSticker == sticker) {
			currentSticker = null;
		}
		invalidate();
		notify(DELETED, sticker);
		sticker.release();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		for (Sticker sticker : stickers) {
			sticker.draw(canvas);
		}
		if (currentSticker != null && !locked) {
			float[] c = iconCorners(currentSticker);
			canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
			canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
			canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
			canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
			for (int i = 0; i < 4; i++) {
				iconPaint.setColor(ICON_COLORS[i]);
				canvas.drawCircle(c[2 * i], c[2 * i + 1], iconRadius, iconPaint);
			}
		}
	}

	/** A touch that starts on a sticker or on an icon belongs to the stickers, not the children. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
				&& (iconAt(event.getX(), event.getY()) >= 0 || stickerAt(event.getX(), event.getY()) != null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (locked) {
			return false;
		}
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			icon = iconAt(x, y);
			if (icon < 0) {
				Sticker touched = stickerAt(x, y);
				setCurrentSticker(touched);
				if (touched == null) {
					return false;
				}
			}
			mode = icon < 0 ? MODE_DRAG : MODE_ICON;
			moved = false;
			downX = x;
			downY = y;
			downMatrix.set(currentSticker.matrix);
			PointF center = currentSticker.getMappedCenter();
			pivot.set(center.x, center.y);
			downDistance = distance(pivot.x, pivot.y, x, y);
			downAngle = angle(pivot.x, pivot.y, x, y);
			notify(TOUCH_DOWN, currentSticker);
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (currentSticker != null && event.getPointerCount() == 2) {
				mode = MODE_PINCH;
				downMatrix.set(currentSticker.matrix);
				pivot.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				downDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
				downAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (currentSticker == null) {
				return true;
			}
			if (mode == MODE_DRAG && (moved || distance(downX, downY, x, y) > touchSlop)) {
				moved = true;
				currentSticker.matrix.set(downMatrix);
				currentSticker.matrix.postTranslate(x - downX, y - downY);
			} else if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
				transform(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
						angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
			} else if (mode == MODE_ICON && icon == ICON_ZOOM) {
				transform(distance(pivot.x, pivot.y, x, y), angle(pivot.x, pivot.y, x, y));
			}
			if (constrained) {
				keepInside(currentSticker);
			}
			invalidate();
			notify(TOUCH_MOVE, currentSticker);
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			if (mode == MODE_PINCH) {
				mode = MODE_NONE;
				notify(ZOOM_FINISHED, currentSticker);
			}
			return true;
		case MotionEvent.ACTION_UP:
			Sticker sticker = currentSticker;
			if (sticker != null) {
				finishTouch(sticker, x, y, event.getEventTime());
				notify(TOUCH_UP, sticker);
			}
			mode = MODE_NONE;
			return true;
		default:
			return true;
		}
	}

	private void finishTouch(Sticker sticker, float x, float y, long time) {
		if (mode == MODE_ICON && icon == ICON_ZOOM) {
			notify(ZOOM_FINISHED, sticker);
		} else if (mode == MODE_ICON && iconAt(x, y) == icon) {
			if (icon == ICON_DELETE) {
				remove(sticker);
			} else {
				sticker.flip(icon == ICON_FLIP_VERTICAL);
				invalidate();
				notify(icon == ICON_FLIP_VERTICAL ? FLIPPED_VERTICALLY : FLIPPED, sticker);
			}
		} else if (mode == MODE_DRAG && moved) {
			notify(DRAG_FINISHED, sticker);
		} else if (mode == MODE_DRAG) {
			boolean doubleTap = sticker == lastClicked
					&& time - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
			lastClicked = doubleTap ? null : sticker;
			lastClickTime = time;
			notify(CLICKED, sticker);
			if (doubleTap) {
				notify(DOUBLE_TAPPED, sticker);
			}
		}
	}

	/** Scales and rotates the touched sticker about the pivot, from where the touch started. */
	private void transform(float distance, float angle) {
		float scale = downDistance == 0 ? 1 : distance / downDistance;
		currentSticker.matrix.set(downMatrix);
		currentSticker.matrix.postScale(scale, scale, pivot.x, pivot.y);
		currentSticker.matrix.postRotate(angle - downAngle, pivot.x, pivot.y);
	}

	/** Moves the sticker back inside the view where it sticks out (a larger one to the top left). */
	private void keepInside(Sticker sticker) {
		RectF bounds = sticker.getMappedBounds();
		float dx = bounds.left < 0 ? -bounds.left : Math.min(0, getWidth() - bounds.right);
		float dy = bounds.top < 0 ? -bounds.top : Math.min(0, getHeight() - bounds.bottom);
		sticker.matrix.postTranslate(dx, dy);
	}

	/** The icon of the selected sticker under x,y, or -1. */
	private int iconAt(float x, float y) {
		if (currentSticker == null || locked) {
			return -1;
		}
		float[] corners = iconCorners(currentSticker);
		for (int i = 0; i < 4; i++) {
			if (distance(corners[2 * i], corners[2 * i + 1], x, y) <= iconRadius) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The sticker's corners in icon order. A mirrored sticker has its own left and right corners
	 * swapped on the view; they are swapped back so that the icons keep their places.
	 */
	private static float[] iconCorners(Sticker sticker) {
		float[] c = sticker.getMappedCorners();
		float[] m = new float[9];
		sticker.matrix.getValues(m);
		if (m[Matrix.MSCALE_X] * m[Matrix.MSCALE_Y] - m[Matrix.MSKEW_X] * m[Matrix.MSKEW_Y] < 0) {
			return new float[] {c[2], c[3], c[0], c[1], c[6], c[7], c[4], c[5]};
		}
		return c;
	}

	/** The topmost sticker under x,y, or null. */
	private Sticker stickerAt(float x, float y) {
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (stickers.get(i).contains(x, y)) {
				return stickers.get(i);
			}
		}
		return null;
	}

	private static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	private static float angle(float x1, float y1, float x2, float y2) {
		return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}

	/** Tells the event to whichever listener is set, under the callback names of its type. */
	private void notify(int event, Sticker sticker) {
		if (stickerListener != null) {
			switch (event) {
			case CLICKED: stickerListener.onStickerClicked(sticker); break;
			case DELETED: stickerListener.onStickerDeleted(sticker); break;
			case DRAG_FINISHED: stickerListener.onStickerDragFinished(sticker); break;
			case ZOOM_FINISHED: stickerListener.onStickerZoomFinished(sticker); break;
			case FLIPPED: case FLIPPED_VERTICALLY: stickerListener.onStickerFlipped(sticker); break;
			case DOUBLE_TAPPED: stickerListener.onDoubleTapped(sticker); break;
			}
		}
		if (operationListener != null && sticker instanceof DrawableSticker) {
			DrawableSticker drawableSticker = (DrawableSticker) sticker;
			switch (event) {
			case ADDED: operationListener.onStickerAdded(drawableSticker); break;
			case CLICKED: operationListener.onStickerClicked(drawableSticker); break;
			case DELETED: operationListener.onStickerDeleted(drawableSticker); break;
			case DRAG_FINISHED: operationListener.onStickerDragFinished(drawableSticker); break;
			case TOUCH_DOWN: operationListener.onStickerTouchedDown(drawableSticker); break;
			case ZOOM_FINISHED: operationListener.onStickerZoomFinished(drawableSticker); break;
			case FLIPPED: case FLIPPED_VERTICALLY: operationListener.onStickerFlipped(drawableSticker); break;
			case DOUBLE_TAPPED: operationListener.onStickerDoubleTapped(drawableSticker); break;
			}
		}
		if (operationSticker != null) {
			switch (event) {
			case ADDED: operationSticker.onStickerAdded(sticker); break;
			case CLICKED: operationSticker.onStickerClicked(sticker); break;
			case DELETED: operationSticker.onStickerDeleted(sticker); break;
			case DRAG_FINISHED: operationSticker.onStickerDragFinished(sticker); break;
			case ZOOM_FINISHED: operationSticker.onStickerZoomFinished(sticker); break;
			case FLIPPED: operationSticker.onStickerFlipped(sticker); break;
			case FLIPPED_VERTICALLY: operationSticker.onStickerFlippedVertically(sticker); break;
			case TOUCH_DOWN: operationSticker.onTouchDown(sticker); break;
			case TOUCH_MOVE: operationSticker.onTouchMove(sticker); break;
			case TOUCH_UP: operationSticker.onTouchUp(sticker); break;
			}
		}
	}
}
