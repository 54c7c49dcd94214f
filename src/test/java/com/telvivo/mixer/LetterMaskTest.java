/*
 * Robolectric tests of LetterMaskActivity, which takes a name in a dialog and a picked photo, cuts
 * the photo through each letter's stencil and leaves the result in MaskState.bitmap. Before each
 * test the shared statics are reset to the name "Text" with no bitmaps, and a fresh activity is
 * built. Helpers answer the picker with a one-colour PNG, type a name into textDialog, and press
 * save once per letter. After each press they wait until the save button becomes clickable again.
 * Expected results are rebuilt from the letter drawables, shrunk by a factor that depends on the
 * name's length.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The letter-mask screen: a name typed in its dialog, a picked photo, cut letter by letter. */
@RunWith(RobolectricTestRunner.class)
public class LetterMaskTest {

	/**
	 * Built before each test, and built again partway through tests that reopen the screen.
	 */
	private LetterMaskActivity activity;

	@Before
	public void start() {
		MaskState.text = "Text";
		MaskState.bitmap = null;
		AppState.photo = null;
		activity = Robolectric.buildActivity(LetterMaskActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		// idleFor moves the looper's clock on by 50 ms and runs whatever falls due, delayed posts
		// included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Answers the picker the screen opened last with a file holding a photo of one colour. */
	private void pick(int color) throws Exception {
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(300, started.requestCode);
		assertEquals("image/*", started.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
		// The PNG is written to the cache dir, and its file URI is returned to the picker's
		// request code 300.
		File file = new File(activity.getCacheDir(), "photo" + color + ".png");
		Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		idle();
	}

	private void typeName(String name) {
		EditText edit = activity.textDialog.findViewById(R.id.edittext);
		edit.setText(name);
		activity.textDialog.findViewById(R.id.ok).performClick();
		idle();
	}

	private TextView sample() {
		return activity.findViewById(R.id.samapleText);
	}

	@Test
	public void theNameDialogRefusesEmptyTextATrailingSpaceAndTwoSpacesInARow() {
		// An empty name and a name ending in a space are both refused with a toast; the dialog
		// stays open and the sample keeps the upper-cased default, TEXT.
		typeName("");
		assertEquals("Please enter text ", ShadowToast.getTextOfLatestToast());
		typeName("Ann ");
		assertEquals("Last space not allow", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.textDialog.isShowing());
		assertEquals("TEXT", sample().getText().toString());

		EditText edit = activity.textDialog.findViewById(R.id.edittext);
		// The field still holds "Ann ", so appending a space gives two in a row, and the whole
		// field is cleared rather than trimmed.
		edit.append(" ");
		assertEquals("Only one space allow at time", ShadowToast.getTextOfLatestToast());
		assertEquals("", edit.getText().toString());

		// Cancel goes back to the default name after the refused text was stored.
		activity.textDialog.findViewById(R.id.Cancel).performClick();
		assertFalse(activity.textDialog.isShowing());
		assertEquals("Text", MaskState.text);
		assertEquals("TEXT", sample().getText().toString());
	}

	@Test
	public void aPickedPhotoShowsBehindTheLetterAndChangePicksAnother() throws Exception {
		pick(Color.RED);
		// assertSame shows the image view holds the very bitmap stored in AppState.photo.
		assertSame(AppState.photo, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
		assertEquals(Color.RED, AppState.photo.getPixel(10, 10));

		activity.changeLayout.performClick();
		pick(Color.BLUE);
		assertEquals(Color.BLUE, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getPixel(10, 10));

		// A finger moves the photo under the letter.
		activity.imageView.dispatchTouchEvent(StickerLayerTest.touch(MotionEvent.ACTION_DOWN, 10, 10));
		activity.imageView.dispatchTouchEvent(StickerLayerTest.touch(MotionEvent.ACTION_MOVE, 25, 10));
		assertEquals(15, activity.imageView.getTranslationX(), 0.01);
	}

	/** Cuts every letter of the name with the save button and returns the screen's result. */
	private Bitmap cutName(String name) throws Exception {
		typeName(name);
		assertEquals(name.toUpperCase(), sample().getText().toString());
		// One save per letter, spaces excluded: "Ab" takes 2 presses and "Ab Cdefghij" takes 10.
		for (int letters = name.replace(" ", "").length(); letters > 0; letters--) {
			activity.saveLayout.performClick();
			// Polls for up to 20 s, sleeping 5 ms and idling each round, until the save view
			// becomes clickable again after a cut.
			for (long end = System.currentTimeMillis() + 20000; !activity.saveLayout.isClickable()
					&& System.currentTimeMillis() < end; Thread.sleep(5))
				idle();
			assertTrue(activity.saveLayout.isClickable());
			// The screen finishes only after the last letter is cut.
			assertEquals(letters == 1, activity.isFinishing());
		}
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// No new picker is started; the photo already picked is kept for the cut.
		assertNull("the picked photo is kept", shadowOf(activity).getNextStartedActivityForResult());
		return MaskState.bitmap;
	}

	private Bitmap drawable(int id) {
		return BitmapFactory.decodeResource(activity.getResources(), id);
	}

	@Test
	public void cuttingEveryLetterReturnsThePhotoThroughTheLettersScaledByTheNameLength() throws Exception {
		pick(Color.RED);
		Bitmap result = cutName("Ab");
		// The result starts with the fullspace drawable's width, and each letter adds the width of
		// its stencil.
		int start = drawable(R.drawable.fullspace).getWidth();
		Bitmap[] stencils = {drawable(R.drawable.a_orange), drawable(R.drawable.b_orange)};
		Bitmap[] outlines = {drawable(R.drawable.as_orange), drawable(R.drawable.bs_orange)};
		int width = stencils[0].getWidth(), height = stencils[0].getHeight();
		// Up to 10 characters: half size.
		assertEquals((start + 2 * width) / 2, result.getWidth());
		assertEquals(height / 2, result.getHeight());
		// Each letter: its outline on top, the photo where the stencil is clear, nothing elsewhere.
		int[] shown = pixels(result), stencil, outline;
		int checked = 0;
		for (int i = 0; i < 2; i++) {
			stencil = pixels(stencils[i]);
			outline = pixels(outlines[i]);
			for (int x = 1; x < width - 1; x++)
				for (int y = 1; y < height - 1; y++) {
					int line = uniform(outline, width, x, y), hole = uniform(stencil, width, x, y);
					if (line == MIXED || hole == MIXED)
						continue;
					// The expected pixel is the outline's colour where it is opaque, the red photo
					// where the stencil is clear, and 0 elsewhere; a clear result pixel counts as
					// 0 whatever its colour bits.
					int expected = Color.alpha(line) > 0 ? line : Color.alpha(hole) == 0 ? Color.RED : 0;
					// Letter i starts at start + i * width at full size, and integer halving maps
					// both coordinates into the result.
					int at = shown[(start + i * width + x) / 2 + y / 2 * result.getWidth()];
					assertEquals("letter " + i + " at " + x + "," + y, expected, Color.alpha(at) == 0 ? 0 : at);
					checked++;
				}
		}
		// More than a quarter of each letter's area must be checked, so the loop cannot pass by
		// skipping almost every pixel.
		assertTrue(checked > width * height / 4);

		// 11 to 15 characters, a space among them: a third of the size, the space a blank gap.
		activity = Robolectric.buildActivity(LetterMaskActivity.class).setup().get();
		idle();
		result = cutName("Ab Cdefghij");
		// 11 characters take a third of the size; the 10 letters are joined by the blank image
		// standing for the space.
		assertEquals((start + 10 * width + drawable(R.drawable.blank_image).getWidth()) / 3, result.getWidth());
		assertEquals(height / 3, result.getHeight());
	}

	@Test
	public void aDigitIsABlankCellAndARefusedNameDoesNotBreakTheCut() throws Exception {
		pick(Color.RED);
		int start = drawable(R.drawable.fullspace).getWidth();
		// "1Ab" has 3 characters, so the size is halved: the digit adds one blank cell to the two
		// letters.
		Bitmap result = cutName("1Ab");
		assertEquals((start + drawable(R.drawable.blank_image).getWidth() + 2 * drawable(R.drawable.a_orange).getWidth()) / 2,
				result.getWidth());
		// The next screen opens on that name, its first letter a digit.
		activity = Robolectric.buildActivity(LetterMaskActivity.class).setup().get();
		idle();
		// The new screen opens on the stored name, upper-cased.
		assertEquals("1AB", sample().getText().toString());

		// A name refused for its last space is still stored; the dialog closed, saves cut to its end.
		typeName("Ab ");
		// Closing the dialog without OK keeps the name "Ab " that was stored despite the refusal.
		activity.textDialog.cancel();
		// "Ab " has 2 letters; up to 3 presses are allowed, stopping as soon as the screen
		// finishes.
		for (int taps = 0; taps < 3 && !activity.isFinishing(); taps++) {
			activity.saveLayout.performClick();
			for (long end = System.currentTimeMillis() + 20000; !activity.saveLayout.isClickable()
					&& System.currentTimeMillis() < end; Thread.sleep(5))
				idle();
		}
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	/**
	 * An int of 1 has alpha 0 yet is not 0, while uniform returns 0 for every clear pixel and any
	 * other colour has non-zero alpha, so it cannot match a real result.
	 */
	private static final int MIXED = 1;

	private static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// Stride equals width, so the pixel at x, y sits at index x + y * width.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	/** The colour around x,y (0 if clear) when its 3 x 3 neighbourhood is one colour, else MIXED. */
	private static int uniform(int[] pixels, int width, int x, int y) {
		// Callers keep x and y at least 1 away from each border, so the 3 x 3 window stays inside
		// the array.
		int color = pixels[x + y * width];
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				if (pixels[x + dx + (y + dy) * width] != color)
					return MIXED;
		return Color.alpha(color) == 0 ? 0 : color;
	}
}
