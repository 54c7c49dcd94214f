/*
 * Robolectric test of StickerView: it checks how the final bitmap stacks the bottom bitmap, the
 * top photo, a frame sticker and a plain sticker, and how PIP style changes the background. It
 * then checks that a tap reports the touched sticker while a drag moves it without a tap, and that
 * removing the sticker uncovers the photo. The layout, solid and touch helpers come from
 * StickerLayerTest.
 */
package com.lib.views;

import static com.telvivo.mixer.StickerLayerTest.layout;
import static com.telvivo.mixer.StickerLayerTest.solid;
import static com.telvivo.mixer.StickerLayerTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.lib.drawable.StickerDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layered picture of the photo effect screen. */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources resources = context.getResources();
	/**
	 * Set only by the tap listener registered below, and cleared before the drag check.
	 */
	private Object tapped;

	@Test
	public void finalBitmapHoldsEveryLayerAndTapsReportTheSticker() {
		StickerView view = new StickerView(context, null);
		layout(view, 200, 200);
		// With no bitmaps set yet, there is nothing to compose.
		assertNull(view.getFinalBitmap());

		view.setBottomBitmap(solid(Color.BLUE, 10, 10));
		view.setTopBitmap(solid(Color.RED, 100, 100));
		Bitmap frame = solid(Color.GREEN, 100, 100);
		// Clears an 80x80 hole in the middle of the frame, leaving a 10-pixel green border.
		for (int x = 10; x < 90; x++) {
			for (int y = 10; y < 90; y++) {
				frame.setPixel(x, y, Color.TRANSPARENT);
			}
		}
		view.addSticker(new FrameSticker(frame, solid(Color.TRANSPARENT, 100, 100), resources));
		view.setStickerPosition(context, true, new int[] {50, 50});
		StickerDrawable sticker = new StickerDrawable(solid(Color.YELLOW, 20, 20), resources);
		view.addSticker(sticker);
		view.setStickerPosition(context, true, new int[] {0, 0});

		Bitmap picture = view.getFinalBitmap();
		// The corner shows the blue bottom bitmap, and the centre of the view shows the red photo
		// through the frame's hole.
		assertEquals(Color.BLUE, picture.getPixel(190, 190));
		assertEquals(Color.GREEN, picture.getPixel(55, 55));
		assertEquals(Color.RED, picture.getPixel(100, 100));
		assertEquals(Color.YELLOW, picture.getPixel(10, 10));

		// PIP style: the photo itself is the background.
		view.setPipStyle(true);
		// With PIP style on, the same corner shows red instead of blue.
		assertEquals(Color.RED, view.getFinalBitmap().getPixel(190, 190));

		view.setOnTapListener(new OnStickerEventListener() {
			public void onStickerTapped(Object object, StickerInfo info) {
				tapped = object;
			}
		});
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
		// assertSame requires the listener to receive the very sticker object that was added.
		assertSame(sticker, tapped);

		// A drag moves the sticker and is no tap.
		tapped = null;
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		// The pointer moves 170 pixels between down and up.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 180, 10));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 180, 10));
		assertNull(tapped);
		assertEquals(Color.YELLOW, view.getFinalBitmap().getPixel(180, 10));

		view.removeSticker(sticker);
		// With the sticker removed, the point it was dragged to shows the red photo again.
		assertEquals(Color.RED, view.getFinalBitmap().getPixel(180, 10));
	}
}
