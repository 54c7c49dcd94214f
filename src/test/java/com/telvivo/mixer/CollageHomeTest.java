/*
 * Robolectric tests of the collage home screen and the touch-blur screen, driven through shadows
 * of the main looper and the started activities. One test grants storage permission, clicks each
 * of four tiles in turn and answers the chooser each tile starts with a file URI. It then checks
 * which screen starts next and with which extras, and where the picked photo went: AppState.image
 * for the style chooser, or a path extra for the blur screen. A second test covers the
 * permission-only path and the blur screen closing when it has no image. A third strokes a finger
 * across a checkerboard, then saves and checks the PNG and the screen that follows.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvivo.blur.BlurActivity;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Collage home (tool tile collage3): its four tiles pick a photo and open the next screen; touch blur. */
@RunWith(RobolectricTestRunner.class)
public class CollageHomeTest {

	private static void idle() {
		// Runs every task queued on the paused main looper, so posted work such as handling the
		// picked photo has finished before the assertions read its results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Writes a PNG under the external storage dir: 10 px squares, black and white (or one colour). */
	private static File photo(String name, int width, int height, boolean checkers) throws Exception {
		// With checkers false every pixel is red; with true, (x / 10 + y / 10) % 2 alternates 10
		// px squares, so (5, 5) gives 0 and is black, while (100, 55) gives 10 + 5 = 15 and is
		// white.
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				b.setPixel(x, y, !checkers ? Color.RED : (x / 10 + y / 10) % 2 == 0 ? Color.BLACK : Color.WHITE);
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// try-with-resources closes the stream, so the PNG is complete on disk before any screen
		// decodes it.
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void eachTileOpensItsScreenWithThePickedPhoto() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Granting the write permission first lets a tile click go straight to the picker, rather
		// than to the permission request that the second test checks.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
		File file = photo("picked.png", 200, 150, false);
		// tile, request code, next screen, isPIPStyle, pipView
		Object[][] tiles = {
				{R.id.PIP, 1, StyleChooserActivity.class, true, 0},
				{R.id.Color, 1, StyleChooserActivity.class, false, 0},
				{R.id.Blur, 100, StyleChooserActivity.class, false, 1},
				{R.id.touchBlur, 101, BlurActivity.class, false, -1}};
		// Each row holds the tile view id, the expected request code, the next activity class, the
		// isPIPStyle extra and the pipView extra; the -1 for touch blur matches the getIntExtra
		// default used below.
		for (Object[] tile : tiles) {
			home.findViewById((Integer) tile[0]).performClick();
			IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
			assertEquals(tile[1], picker.requestCode);
			// The started intent is a chooser: its EXTRA_INTENT holds the inner picker intent, and
			// that intent carries the image type.
			assertEquals("image/*", picker.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
			// Feeds the pick back as the user's choice, delivered with the tile's own request
			// code.
			shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			// The next screen may be started from posted work, so the looper is drained before it
			// is read.
			idle();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) tile[2]).getName(), next.getComponent().getClassName());
			assertEquals(tile[3], next.getBooleanExtra("isPIPStyle", false));
			assertEquals(tile[4], next.getIntExtra("pipView", -1));
			// Touch blur receives the file path as the "image" extra; the other tiles decode the
			// photo into AppState.image at its full 200 x 150 size, red at its centre.
			if (tile[2] == BlurActivity.class) {
				assertEquals(file.getPath(), next.getStringExtra("image"));
			} else {
				assertEquals(200, AppState.image.getWidth());
				assertEquals(150, AppState.image.getHeight());
				assertEquals(Color.RED, AppState.image.getPixel(100, 75));
			}
		}
	}

	@Test
	public void withoutPermissionATileOnlyAsksAndWithoutAPictureTheBlurScreenCloses() {
		CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
		// Without a grant, a tile click only requests the permission.
		home.findViewById(R.id.PIP).performClick();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
		// The permission request is all that starts: no picker.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
		// Once the permission request intent has been consumed the queue is empty, which shows
		// that no picker was started.
		assertNull(shadowOf(home).getNextStartedActivity());

		// A pick that names no file gives the blur screen no picture: it closes.
		assertTrue(Robolectric.buildActivity(BlurActivity.class, new Intent()).setup().get().isFinishing());
	}

	private static MotionEvent touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; the final 0 is the meta state.
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	@Test
	public void touchBlurBlursWhereTheFingerPassesAndSaves() throws Exception {
		File file = photo("checkers.png", 200, 200, true);
		BlurActivity blur = Robolectric.buildActivity(BlurActivity.class,
				new Intent().putExtra("image", file.getPath())).setup().get();
		// Lets the blur screen finish loading the photo into its image view before the matrix is
		// read.
		idle();
		ImageView picture = blur.findViewById(R.id.blurImage);
		// A stroke across the picture at y = 100 from x = 40 to x = 160, given in screen points.
		float[] from = {40, 100}, to = {160, 100};
		// mapPoints carries bitmap coordinates through the image matrix into view coordinates, so
		// the touches land on bitmap pixels 40 to 160 of row 100.
		picture.getImageMatrix().mapPoints(from);
		picture.getImageMatrix().mapPoints(to);
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, from[0], from[1]));
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, to[0], to[1]));
		picture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, to[0], to[1]));
		Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		// Samples the stroke row every 15 px, from 40 to 160, and each sample must be grey.
		for (int x = 40; x <= 160; x += 15)
			assertGrey(shown.getPixel(x, 100));
		// Pixels away from the stroke are unchanged: (5, 5) stays black and (100, 55), 45 px above
		// the stroke, stays white.
		assertEquals(Color.BLACK, shown.getPixel(5, 5));
		assertEquals(Color.WHITE, shown.getPixel(100, 55));

		((ViewGroup) picture.getParent()).getChildAt(1).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "dcim/" + SharedState.albumFolder).listFiles();
		// Exactly one PNG is expected in the album folder after a single save.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved file carries the blur too, at the stroke's middle, while a far corner keeps
		// its black.
		assertGrey(png.getPixel(100, 100));
		assertEquals(Color.BLACK, png.getPixel(5, 5));
		assertEquals(CreationsActivity.class.getName(), shadowOf(blur).getNextStartedActivity().getComponent().getClassName());
	}

	/** A mix of black and white: what the blur makes of the squares. */
	private static void assertGrey(int pixel) {
		// Grey here means red, green and blue are equal and lie strictly between 80 and 175, so
		// the pixel is neither pure black nor pure white; the failure message is the pixel in hex.
		assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 80 && Color.red(pixel) < 175
				&& Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
	}
}
