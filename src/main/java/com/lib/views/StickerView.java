package com.lib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lib.drawable.StickerDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The layered picture of the photo effect screen, drawn bottom to top: the bottom bitmap (the
 * blurred background) filling the view, the top bitmap (the photo) centred, the frame sticker,
 * and the movable stickers, the last added on top. In PIP style the photo itself fills the
 * background, so it shows again inside the frame.
 *
 * One finger drags a sticker, two fingers scale and rotate it; a tap on a sticker is reported to
 * the tap listener.
 */
public class StickerView extends View {

	private Bitmap topBitmap;
	private Bitmap bottomBitmap;
	private boolean pipStyle;
	private StickerInfo frame;
	private final List<StickerInfo> stickers = new ArrayList<StickerInfo>();
	/** The sticker setStickerPosition places. */
	private StickerInfo lastAdded;
	private OnStickerEventListener tapListener;

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final int touchSlop;

	// The touch in progress.
	private StickerInfo touched;
	private boolean moved;
	private final Matrix downMatrix = new Matrix();
	private float downX, downY, downDistance, downAngle;

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnTapListener(OnStickerEventListener listener) {
		this.tapListener = listener;
	}

	public void setTopBitmap(Bitmap bitmap) {
		this.topBitmap = bitmap;
	}

	public Bitmap getTopBitmap() {
		return topBitmap;
	}

	public void setBottomBitmap(Bitmap bitmap) {
		this.bottomBitmap = bitmap;
	}

	public void setPipStyle(boolean pipStyle) {
		this.pipStyle = pipStyle;
	}

	/** Adds a movable sticker at the top left; setStickerPosition then places it. */
	public void addSticker(StickerDrawable sticker) {
		lastAdded = new StickerInfo(sticker);
		stickers.add(lastAdded);
	}

	/** Sets the frame, in place of any earlier one. */
	public void addSticker(FrameSticker sticker) {
		lastAdded = frame = new StickerInfo(sticker);
	}

	/**
	 * Places the sticker added last with its top left at topLeft. With fit, one larger than the
	 * view is scaled down about its centre to fit, as the photo is.
	 */
	public void setStickerPosition(Context context, boolean fit, int[] topLeft) {
		float width = lastAdded.sticker.getBounds().width(), height = lastAdded.sticker.getBounds().height();
		lastAdded.matrix.setTranslate(topLeft[0], topLeft[1]);
		if (fit) {
			float scale = fitScale(width, height);
			lastAdded.matrix.preScale(scale, scale, width / 2f, height / 2f);
		}
	}

	public void removeSticker(Object sticker) {
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (stickers.get(i).sticker == sticker) {
				stickers.remove(i);
			}
		}
	}

	/** All layers as shown, or null while there is no photo. */
	public Bitmap getFinalBitmap() {
		if (topBitmap == null || getWidth() == 0 || getHeight() == 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap background = pipStyle ? topBitmap : bottomBitmap;
		if (background != null) {
			// Scaled to cover the view, centred.
			float scale = Math.max(getWidth() / (float) background.getWidth(),
					getHeight() / (float) background.getHeight());
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			matrix.postTranslate((getWidth() - background.getWidth() * scale) / 2,
					(getHeight() - background.getHeight() * scale) / 2);
			canvas.drawBitmap(background, matrix, paint);
		}
		if (topBitmap != null) {
			float scale = fitScale(topBitmap.getWidth(), topBitmap.getHeight());
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			matrix.postTranslate((getWidth() - topBitmap.getWidth() * scale) / 2,
					(getHeight() - topBitmap.getHeight() * scale) / 2);
			canvas.drawBitmap(topBitmap, matrix, paint);
		}
		if (frame != null) {
			frame.draw(canvas);
		}
		for (StickerInfo sticker : stickers) {
			sticker.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = null;
			for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
				if (stickers.get(i).contains(x, y)) {
					touched = stickers.get(i);
				}
			}
			moved = false;
			startFrom(x, y);
			return touched != null;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() == 2) {
				moved = true;
				downMatrix.set(touched.matrix);
				downDistance = distance(event);
				downAngle = angle(event);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() >= 2) {
				float scale = downDistance == 0 ? 1 : distance(event) / downDistance;
				float pivotX = (event.getX(0) + event.getX(1)) / 2, pivotY = (event.getY(0) + event.getY(1)) / 2;
				touched.matrix.set(downMatrix);
				touched.matrix.postScale(scale, scale, pivotX, pivotY);
				touched.matrix.postRotate(angle(event) - downAngle, pivotX, pivotY);
			} else if (moved || Math.hypot(x - downX, y - downY) > touchSlop) {
				moved = true;
				touched.matrix.set(downMatrix);
				touched.matrix.postTranslate(x - downX, y - downY);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays drags on from where it is.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			startFrom(event.getX(stays), event.getY(stays));
			return true;
		case MotionEvent.ACTION_UP:
			if (!moved && tapListener != null) {
				tapListener.onStickerTapped(touched.sticker, touched);
			}
			return true;
		default:
			return true;
		}
	}

	private void startFrom(float x, float y) {
		downX = x;
		downY = y;
		if (touched != null) {
			downMatrix.set(touched.matrix);
		}
	}

	/** 1, or less for a picture larger than the view, so that it fits. */
	private float fitScale(float width, float height) {
		return Math.min(1f, Math.min(getWidth() / width, getHeight() / height));
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
	}

	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}
}
