/*
 * Robolectric tests for PhotoCollageEditorActivity, used through its toolbar, panels and dialogs.
 * Before each test the screen height and placeholder photo are seeded, the activity is built, and
 * the chooser it launches at start is stored in picker; pick() answers it with a striped PNG. The
 * tests then check the frame views, the static AppState.maskBitmap, the sticker count, toasts,
 * started intents and the PNG saved under dcim/<albumFolder>, polling the looper for the creations
 * screen after a save.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppSettings;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.DecodeHostActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The collage editor (tool home tile "photoframe"), used through its toolbar, panels and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCollageEditorTest {

	/**
	 * A fresh activity for each test; picker is the chooser it launched at start, and pick()
	 * requires request 300.
	 */
	private PhotoCollageEditorActivity activity;
	private IntentForResult picker;

	@Before
	public void start() {
		// As the tool home does: its screen height, then the tile's placeholder photo.
		Resources res = RuntimeEnvironment.getApplication().getResources();
		AppSettings.screenHeight = res.getDisplayMetrics().heightPixels;
		AppState.sourceBitmap = BitmapFactory.decodeResource(res, R.drawable.blur);
		activity = Robolectric.buildActivity(PhotoCollageEditorActivity.class).setup().get();
		idle();
		picker = shadowOf(activity).getNextStartedActivityForResult();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static File png(String name, Bitmap bitmap) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Answers the picker opened at start with a 200 x 200 photo of red and blue 10 px stripes. */
	private File pick() throws Exception {
		assertEquals(300, picker.requestCode);
		// Ten-pixel blue stripes start at x = 10, 30, ... 190, so x = 5 is red and x = 15 is blue,
		// with a period of 20 px.
		Bitmap photo = StickerLayerTest.solid(Color.RED, 200, 200);
		for (int x = 10; x < 200; x += 20)
			for (int y = 0; y < 200; y++)
				for (int i = 0; i < 10; i++)
					photo.setPixel(x + i, y, Color.BLUE);
		File file = png("picked", photo);
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		idle();
		return file;
	}

	private Bitmap shown(int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Drags the bar's thumb to the place of progress and lets go. */
	private static void release(SeekBar bar, int progress) {
		// Places the touch on the track as in MixerCollageTest.slide, then idles so the bar's
		// listener work runs.
		float x = bar.getPaddingLeft() + progress * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getMax();
		bar.dispatchTouchEvent(StickerLayerTest.touch(MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f));
		bar.dispatchTouchEvent(StickerLayerTest.touch(MotionEvent.ACTION_UP, x, bar.getHeight() / 2f));
		idle();
	}

	/** Opens the sticker dialog, shows the food set and taps its cell at index. */
	private Dialog addFoodSticker(int index) {
		tap(R.id.imgstickerclick);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.imgstickerfood).performClick();
		GridView grid = dialog.findViewById(R.id.gridviewstickers);
		// Laying the grid out at 320 x 400 makes it create its cells; each cell is a group whose
		// first child carries the sticker's drawable id.
		grid.measure(0, 0);
		grid.layout(0, 0, 320, 400);
		View cell = ((ViewGroup) grid.getChildAt(index)).getChildAt(0);
		assertEquals(StickerSets.foodStickers[index], cell.getId());
		cell.performClick();
		idle();
		return dialog;
	}

	@Test
	public void aPickedPhotoShowsInTheCentreAndBlurredInTheFiveFrames() throws Exception {
		// Before the pick the tile's placeholder fills the frames.
		assertSame(AppState.sourceBitmap, shown(R.id.imageView6));
		pick();
		Bitmap photo = shown(R.id.imageView6);
		// The picked photo replaces AppState.sourceBitmap and fills the centre frame.
		assertSame(AppState.sourceBitmap, photo);
		assertEquals(Color.RED, photo.getPixel(5, 100));
		assertEquals(Color.BLUE, photo.getPixel(15, 100));
		Bitmap blurred = shown(R.id.imageView1);
		// The four other frames share the one blurred bitmap with imageView1.
		for (int id : new int[] {R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5})
			assertSame(blurred, shown(id));
		// Blurred at 25 the stripes run together: no pixel stays pure red.
		int x = blurred.getWidth() / 2, y = blurred.getHeight() / 2;
		// Twenty pixels span a full stripe period; blue above 40 in each shows that no pure red
		// pixel, whose blue is 0, remains.
		for (int i = 0; i < 20; i++)
			assertTrue(Color.blue(blurred.getPixel(x + i, y)) > 40);
	}

	private static int[] alphas(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = pixels[i] >>> 24;
		return pixels;
	}

	/** Largest minus smallest red along the middle row of the masked photo. */
	private static int stripeContrast(Bitmap mask) {
		// Scans the middle half of the middle row; sharp red-and-blue stripes give close to 255 -
		// 0, while blur pulls the two ends together.
		int min = 255, max = 0, y = mask.getHeight() / 2;
		for (int x = mask.getWidth() / 4; x < mask.getWidth() * 3 / 4; x++) {
			min = Math.min(min, Color.red(mask.getPixel(x, y)));
			max = Math.max(max, Color.red(mask.getPixel(x, y)));
		}
		return max - min;
	}

	@Test
	public void theMaskPanelBlursAndShapesThePhotoAndTheStylePanelColoursItsGlow() throws Exception {
		pick();
		tap(R.id.imgtextureclick);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.includetexture).getVisibility());

		// The blur bar: sharp stripes at 1, run together at 25.
		SeekBar blur = activity.findViewById(R.id.seekBar_blur);
		// setProgress calls the bar's change listener directly, with no touch.
		blur.setProgress(1);
		Bitmap sharp = shown(R.id.img_mask);
		assertTrue(stripeContrast(AppState.maskBitmap) > 200);
		blur.setProgress(25);
		// A new bitmap is shown after the blur changes.
		assertNotEquals(sharp, shown(R.id.img_mask));
		assertTrue(stripeContrast(AppState.maskBitmap) < 100);

		// A shape thumbnail: the photo keeps the shape's alpha, pixel for pixel.
		LinearLayout shapes = activity.findViewById(R.id.linear_frame);
		// Shape thumbnail 3 comes from ThumbnailBuilder.textureIds[3]; the masked photo takes that
		// drawable's width and every alpha value, so its corner is transparent.
		shapes.getChildAt(3).performClick();
		Bitmap shape = BitmapFactory.decodeResource(activity.getResources(), ThumbnailBuilder.textureIds[3]);
		assertEquals(shape.getWidth(), AppState.maskBitmap.getWidth());
		assertArrayEquals(alphas(shape), alphas(AppState.maskBitmap));
		assertEquals(0, Color.alpha(AppState.maskBitmap.getPixel(0, 0)));

		// A glow swatch: the halo around the shape takes its colour, the shape stays on top.
		tap(R.id.imgclickShape);
		assertEquals(View.GONE, activity.findViewById(R.id.includetexture).getVisibility());
		int color = Color.parseColor(ColorPalette.colorHexes[3]);
		((LinearLayout) activity.findViewById(R.id.linear_frame123)).getChildAt(3).performClick();
		Bitmap glow = shown(R.id.img_mask), masked = AppState.maskBitmap;
		int halo = 0;
		for (int x = 0; x < glow.getWidth(); x++)
			for (int y = 0; y < glow.getHeight(); y++) {
				int p = glow.getPixel(x, y);
				// Pixels clear in the mask but above alpha 64 in the shown image form the halo and
				// must match the swatch colour within 8 per channel; fully opaque mask pixels must
				// come through unchanged.
				if (Color.alpha(masked.getPixel(x, y)) == 0 && Color.alpha(p) > 64) {
					halo++;
					assertEquals(Color.red(color), Color.red(p), 8);
					assertEquals(Color.green(color), Color.green(p), 8);
					assertEquals(Color.blue(color), Color.blue(p), 8);
				} else if (Color.alpha(masked.getPixel(x, y)) == 255) {
					assertEquals(masked.getPixel(x, y), p);
				}
			}
		assertTrue(halo > 50);
	}

	@Test
	public void aStickerFromACategoryIsAddedAndTheDialogCloses() {
		Dialog dialog = addFoodSticker(1);
		assertEquals(1, activity.stickerView.getStickerCount());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theNumberBarCannotDropBelowTheStickersAndLimitsThem() {
		// With two stickers the number bar reads 2; releasing it at 1 is refused with a toast and
		// snaps back.
		addFoodSticker(0);
		addFoodSticker(1);
		tap(R.id.imgclickShape);
		SeekBar number = activity.findViewById(R.id.seekBar_number);
		release(number, 1);
		assertEquals("You can not decrease number of stickers..", ShadowToast.getTextOfLatestToast());
		assertEquals(2, number.getProgress());
		// At the limit a further sticker is taken off again.
		addFoodSticker(2);
		assertEquals(2, activity.stickerView.getStickerCount());
		release(number, 3);
		assertEquals(3, number.getProgress());
		addFoodSticker(2);
		assertEquals(3, activity.stickerView.getStickerCount());
	}

	/** The sticker view as saved: locked, so no selection border. */
	private int whitePixels() {
		// Locking hides the selection border for the capture; unlocking afterwards lets later
		// steps select stickers again.
		activity.stickerView.setLocked(true);
		Bitmap bitmap = activity.captureStickerView();
		activity.stickerView.setLocked(false);
		int count = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (bitmap.getPixel(x, y) == Color.WHITE)
					count++;
		return count;
	}

	@Test
	public void theTextDialogAddsTheTypedTextAndRefusesEmptyText() throws Exception {
		pick();
		// The white count before any text gives the baseline against which the new letters are
		// measured.
		int before = whitePixels();
		tap(R.id.imgtextclick);
		Dialog dialog = activity.textDialog;
		dialog.findViewById(R.id.imgtextdones).performClick();
		// Empty text is refused with a toast, the dialog stays open and nothing is added.
		assertEquals("There is No Text To Save..", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.stickerView.getStickerCount());
		assertTrue(dialog.isShowing());

		activity.textEditor.setText("Hello");
		dialog.findViewById(R.id.imgtextdones).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, activity.stickerView.getStickerCount());
		// The white letters show over the photo.
		assertTrue(whitePixels() > before + 50);
	}

	@Test
	public void aTextStickerKeepsTheChosenOpacityAndHoldsNoCursor() throws Exception {
		pick();
		tap(R.id.imgtextclick);
		activity.textEditor.setText("YO");
		idle();
		((SeekBar) activity.textDialog.findViewById(R.id.seektextopocity)).setProgress(128);
		activity.textDialog.findViewById(R.id.imgtextdones).performClick();
		idle();
		// After Done the editor loses focus, so no cursor is drawn into the sticker.
		assertFalse(activity.textEditor.isFocused());
		activity.stickerView.setLocked(true);
		// PhotoEditorsTest.greenest of the locked capture must come out at 128, within 8.
		assertEquals(128, PhotoEditorsTest.greenest(activity.captureStickerView()), 8);
	}

	@Test
	public void theLetterMaskResultBecomesOneSticker() {
		tap(R.id.imgphototext);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(500, started.requestCode);
		assertEquals(LetterMaskActivity.class.getName(), started.intent.getComponent().getClassName());
		// Set before the result, since the result carries no data.
		MaskState.bitmap = StickerLayerTest.solid(Color.GREEN, 60, 30);
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		idle();
		assertEquals(1, activity.stickerView.getStickerCount());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theEffectScreenGetsThePhotoPathAndItsResultShowsInTheCentre() throws Exception {
		File picked = pick();
		// A picked URI that resolves to no file keeps the photo's path.
		tap(R.id.imgclgclick);
		// An unknown content authority resolves to no file, so "inputpath" keeps the first picked
		// file.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nothing.here/images/1")));
		tap(R.id.imgeffectclick);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(101, started.requestCode);
		assertEquals(DecodeHostActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(picked.getPath(), started.intent.getStringExtra("inputpath"));

		File result = png("effect", StickerLayerTest.solid(Color.YELLOW, 100, 100));
		// The "savepath" bitmap is shown in the centre frame and kept in the static savedPath.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("savepath", result.getPath()));
		idle();
		assertEquals(Color.YELLOW, shown(R.id.imageView6).getPixel(50, 50));
		assertEquals(result.getPath(), PhotoCollageEditorActivity.savedPath);
	}

	@Test
	public void saveWritesTheWholeCollageAsAPngAndOpensCreations() throws Exception {
		pick();
		File album = new File(Environment.getExternalStorageDirectory(), "dcim/" + SharedState.albumFolder);
		activity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), StickerLayerTest.solid(Color.GREEN, 40, 40))));
		tap(R.id.imgsaveclick);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.imageviewNo).performClick();
		assertFalse(dialog.isShowing());
		// After No, album.list() is null: the album directory was not even created.
		assertNull(album.list());
		assertTrue(StickerLayerTest.takesTouchInTheMiddle(activity.stickerView));
		activity.stickerView.removeAllSticker();

		tap(R.id.imgsaveclick);
		// Drops earlier launches so the polling below sees only the creations screen.
		shadowOf(activity).clearNextStartedActivities();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
		Intent next = null;
		// Idles and checks every 20 ms for up to 20 seconds, since the creations screen may start
		// only after the save's work ends.
		for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
			idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(CreationsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());
		File[] saved = album.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		// The collage's white ground is content too, so the trim keeps every row and column.
		Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(activity.stickerView.getWidth(), png.getWidth());
		assertEquals(activity.stickerView.getHeight(), png.getHeight());
		int x = png.getWidth() / 2, y = png.getHeight() / 2;
		// The saved centre matches the centre photo's pixel at (100, 100).
		assertEquals(shown(R.id.imageView6).getPixel(100, 100), png.getPixel(x, y));
	}

	@Test
	public void backClosesAPanelThenAsksBeforeLeaving() {
		tap(R.id.imgtextureclick);
		activity.onBackPressed();
		assertEquals(View.GONE, activity.findViewById(R.id.includetexture).getVisibility());
		// The first back closes the panel without showing any dialog.
		assertNull(ShadowDialog.getLatestDialog());

		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Do you really want to leave this page?",
				((TextView) dialog.findViewById(R.id.textview_dialog)).getText().toString());
		dialog.findViewById(R.id.imageviewNo).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancellingTheFirstPickerLeavesButCancellingALaterOneStays() {
		// A chooser opened later and then cancelled keeps the screen open.
		tap(R.id.imgclgclick);
		IntentForResult later = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(300, later.requestCode);
		shadowOf(activity).receiveResult(later.intent, Activity.RESULT_CANCELED, null);
		assertFalse(activity.isFinishing());

		// A fresh activity whose launch chooser is cancelled must finish.
		activity = Robolectric.buildActivity(PhotoCollageEditorActivity.class).setup().get();
		picker = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}
}
