/*
 * Tests of StickerView123 and DragTouchListener fed synthetic multi-finger MotionEvents on views
 * laid out without a window. touch(), layout(), solid(), capture() and takesTouchInTheMiddle() are
 * static so PhotoEditorsTest reuses them on the editors' sticker view. A 200 × 200 view centres a
 * 40 × 40 sticker at (100, 100), spanning 80 to 120. Its delete and flip icons sit on the top
 * corners (80, 80) and (120, 80). Listener calls are appended to events and compared as one
 * string, so their order is checked.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sticker view the editors draw their stickers on, and the drag listener of their photos. */
@RunWith(RobolectricTestRunner.class)
public class StickerLayerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * A new list per test, since JUnit makes a new instance for each test method.
	 */
	private final List<String> events = new ArrayList<String>();
	/**
	 * Static, so it keeps growing across tests; only the gap between events matters.
	 */
	private static long time;

	/** A touch event at the pointer positions x0,y0, x1,y1 ...; action may carry a pointer index. */
	public static MotionEvent touch(int action, float... xy) {
		// An odd trailing value in xy is ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal their indices, so a pointer index in action names the same finger.
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Each event is 50 ms after the one before, so two taps in a row come close enough
		// together to be read as a double tap.
		time += 50;
		// Down time 0, then meta state, button state, x and y precision 1, device, edge flags,
		// source and flags all 0.
		return MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	public static void layout(View view, int width, int height) {
		// EXACTLY specs force the size, and layout at the origin makes getWidth() and getHeight()
		// valid without a window.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
	}

	public static Bitmap solid(int color, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** Whether the view takes a touch on its middle, where a sticker lies, as an unlocked view does. */
	static boolean takesTouchInTheMiddle(View view) {
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		// Calls onTouchEvent directly, past dispatch and the children; the UP closes the gesture
		// so the view is not left mid-touch.
		boolean taken = view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
		view.onTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
		return taken;
	}

	static Bitmap capture(View view) {
		// Needs a laid-out view: a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// draw() paints background, children and then the view's own drawing, so stickers land
		// over the blue child.
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** A 200 x 200 sticker view over a blue child, as the editors lay out their photo. */
	private StickerView123 stickerView(View child) {
		StickerView123 view = new StickerView123(context, null);
		child.setBackgroundColor(Color.BLUE);
		view.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout(view, 200, 200);
		return view;
	}

	private DrawableSticker sticker(int color) {
		return new DrawableSticker(new BitmapDrawable(context.getResources(), solid(color, 40, 40)));
	}

	private StickerListener recorder() {
		return new StickerListener() {
			public void onStickerClicked(Sticker s) { events.add("clicked"); }
			public void onStickerDeleted(Sticker s) { events.add("deleted"); }
			public void onStickerDragFinished(Sticker s) { events.add("dragged"); }
			public void onStickerZoomFinished(Sticker s) { events.add("zoomed"); }
			public void onStickerFlipped(Sticker s) { events.add("flipped"); }
			public void onDoubleTapped(Sticker s) { events.add("double"); }
		};
	}

	@Test
	public void addedStickersAreDrawnOverTheChildrenAndLockedHidesTheSelectionMarks() {
		StickerView123 view = stickerView(new View(context));
		DrawableSticker sticker = sticker(Color.GREEN);
		view.addSticker(sticker);
		assertTrue(sticker instanceof DrawableSticker);

		Bitmap shot = capture(view);
		assertEquals(Color.GREEN, shot.getPixel(100, 100));
		assertEquals(Color.BLUE, shot.getPixel(10, 10));
		// (75, 75) lies just outside the sticker's top-left corner at (80, 80), inside the red
		// delete icon.
		assertEquals(Color.RED, shot.getPixel(75, 75)); // delete icon at the top left corner

		view.setLocked(true);
		shot = capture(view);
		assertEquals(Color.GREEN, shot.getPixel(100, 100));
		// Locked, the icon is gone and the blue child shows there.
		assertEquals(Color.BLUE, shot.getPixel(75, 75));

		// A text sticker paints its text background behind its clear text capture.
		TextSticker text = new TextSticker(context);
		// A clear 20 × 20 drawable, so the centre pixel shows only the text background.
		text.setDrawable(new BitmapDrawable(context.getResources(), solid(Color.TRANSPARENT, 20, 20)));
		text.setTextBackgroundColor(Color.YELLOW);
		view.addSticker(text);
		assertEquals(Color.YELLOW, capture(view).getPixel(100, 100));
		assertEquals(2, view.getStickerCount());
	}

	@Test
	public void oneFingerDragsAndTwoFingersScaleAndRotateTheTouchedSticker() {
		StickerView123 view = stickerView(new View(context));
		view.setOnStickerOperationListener(recorder());
		DrawableSticker sticker = sticker(Color.GREEN);
		view.addSticker(sticker);

		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// A 30, 10 move shifts the centre from (100, 100) to (130, 110).
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 110));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 110));
		PointF center = sticker.getMappedCenter();
		assertEquals(130, center.x, 0.01);
		assertEquals(110, center.y, 0.01);

		int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 120, 110));
		// Fingers 20 apart, midpoint (130, 110), the sticker's centre.
		view.dispatchTouchEvent(touch(secondDown, 120, 110, 140, 110));
		// The span grows to 40 and turns vertical: scale 2, turned 90 degrees.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 90, 130, 130));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 90, 130, 130));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 90));
		// Twice the span and a quarter turn about the fingers' midpoint: 80 wide, turned 90 degrees.
		float[] corners = sticker.getMappedCorners();
		assertEquals(80, Math.hypot(corners[2] - corners[0], corners[3] - corners[1]), 0.01);
		assertEquals(0, corners[2] - corners[0], 0.01);
		assertEquals("[dragged, zoomed]", events.toString());
	}

	@Test
	public void touchesBesideTheStickersReachTheChildrenAndALockedViewTakesNone() {
		View child = new View(context);
		child.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				events.add("child");
				return true;
			}
		});
		StickerView123 view = stickerView(child);
		view.setOnStickerOperationListener(recorder());
		DrawableSticker sticker = sticker(Color.GREEN);
		view.addSticker(sticker);

		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
		// Down and up at (10, 10) miss the sticker, so the child gets both.
		assertEquals("[child, child]", events.toString());

		view.setLocked(true);
		// Locked, all three events reach the child and the sticker's centre stays at 100.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 150));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 150));
		assertEquals(100, sticker.getMappedCenter().x, 0.01);
		assertEquals("[child, child, child, child, child]", events.toString());
	}

	@Test
	public void tapsFlipsAndDeleteReachTheListeners() {
		StickerView123 view = stickerView(new View(context));
		view.setOnStickerOperationListener(recorder());
		final List<DrawableSticker> clicked = new ArrayList<DrawableSticker>();
		DrawableSticker sticker = sticker(Color.GREEN);
		view.addSticker(sticker);

		// Two taps 50 ms apart give two clicks and then a double tap.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 120, 80)); // flip icon, top right
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 120, 80));
		// Corner 0 starts at x = 80; after a horizontal flip it sits at 120.
		assertEquals(120, sticker.getMappedCorners()[0], 0.01); // its own left edge is now on the right
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 80, 80)); // delete icon, top left
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 80, 80));
		assertEquals(0, view.getStickerCount());
		assertEquals("[clicked, clicked, double, flipped, deleted]", events.toString());

		// The listener typed on DrawableSticker (PhotoEditorActivity2's) gets the sticker tapped.
		view.setOnStickerOperationListener(new StickerView123.OnStickerOperationListener() {
			public void onStickerAdded(DrawableSticker s) { }
			public void onStickerClicked(DrawableSticker s) { clicked.add(s); }
			public void onStickerDeleted(DrawableSticker s) { }
			public void onStickerDragFinished(DrawableSticker s) { }
			public void onStickerTouchedDown(DrawableSticker s) { }
			public void onStickerZoomFinished(DrawableSticker s) { }
			public void onStickerFlipped(DrawableSticker s) { }
			public void onStickerDoubleTapped(DrawableSticker s) { }
		});
		DrawableSticker second = sticker(Color.GREEN);
		view.addSticker(second);
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
		assertSame(second, clicked.get(0));
	}

	@Test
	public void anAddBeyondTheLimitIsTakenBackFromTheAddedCallback() {
		final StickerView123 view = stickerView(new View(context));
		view.setOnStickerOperationListener(new OperationSticker() {
			public void onStickerAdded(Drawable2 s) {
				// Removes the sticker just added once there are two, so the red one is taken back
				// and reported as deleted.
				if (view.getStickerCount() > 1) {
					view.removeCurrentSticker();
				}
			}
			public void onStickerClicked(Drawable2 s) { }
			public void onStickerDeleted(Drawable2 s) { events.add("deleted"); }
			public void onStickerDragFinished(Drawable2 s) { }
			public void onStickerZoomFinished(Drawable2 s) { }
			public void onStickerFlipped(Drawable2 s) { }
			public void onStickerFlippedVertically(Drawable2 s) { }
			public void onTouchDown(Drawable2 s) { events.add("down"); }
			public void onTouchMove(Drawable2 s) { }
			public void onTouchUp(Drawable2 s) { events.add("up"); }
		});
		view.addSticker(sticker(Color.GREEN));
		view.addSticker(sticker(Color.RED));
		assertEquals(1, view.getStickerCount());
		// Only the green sticker is drawn at the centre.
		assertEquals(Color.GREEN, capture(view).getPixel(100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
		assertEquals("[deleted, down, up]", events.toString());
	}

	@Test
	public void dragTouchListenerMovesScalesAndRotatesItsView() {
		FrameLayout parent = new FrameLayout(context);
		View photo = new View(context);
		photo.setOnTouchListener(new DragTouchListener());
		parent.addView(photo, new FrameLayout.LayoutParams(100, 100));
		layout(parent, 400, 400);

		parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
		parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 70));
		parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100));
		parent.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
		// From (50, 50) to (100, 100) over two moves gives a translation of 50 on each axis.
		assertEquals(50, photo.getTranslationX(), 0.01);
		assertEquals(50, photo.getTranslationY(), 0.01);

		parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 90, 100));
		parent.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90, 100, 110, 100));
		// Span 20 to 40 about the same midpoint (100, 100): scale 2.
		parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 100, 120, 100));
		// Same span turned vertical: 90 degrees, and the unchanged midpoint keeps the translation
		// at 50.
		parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 80, 100, 120));
		assertEquals(2, photo.getScaleX(), 0.01);
		assertEquals(2, photo.getScaleY(), 0.01);
		assertEquals(90, photo.getRotation(), 0.01);
		assertEquals(50, photo.getTranslationX(), 0.01);
	}
}
