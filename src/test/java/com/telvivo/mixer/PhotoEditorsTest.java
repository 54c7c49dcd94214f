/*
 * Robolectric tests that drive the two blur editors through their own views, one tap or activity
 * result at a time. open() puts a bundled image in the shared AppState bitmaps and records the
 * screen height in AppSettings. It then builds the editor and answers its first chooser with a
 * generated red|blue PNG. The helpers read bitmaps back from image views, count stickers and tap
 * buttons or grid cells. They also capture the sticker view through StickerLayerTest. Each click
 * or result is followed by idle() where the check needs the main looper drained before reading
 * views.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppSettings;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.DecodeHostActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * The two blur editors used as a person would: PhotoEditorActivity (blurred photo, mask shape with
 * glow, sharp photo on top) and PhotoEditorActivity2 (blurred photo, texture or colour background).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorsTest {

	/**
	 * Parallel to CATEGORY_SETS: tapping button i should fill the sticker grid from set i, and the
	 * test checks that cell 1's image carries the id CATEGORY_SETS[i][1].
	 */
	private static final int[] CATEGORY_BUTTONS = {R.id.imgstickeremoji, R.id.imgstickersnap,
			R.id.imgstickerlove, R.id.imgstickeremoticon, R.id.imgstickerfood, R.id.imgstickerflower,
			R.id.imgstickerhand, R.id.imgstickercomic, R.id.imgstickervector, R.id.imgstickerflag,
			R.id.imgstickerfestival};
	private static final int[][] CATEGORY_SETS = {StickerSets.emojiStickers, StickerSets.snapStickers,
			StickerSets.loveStickers, StickerSets.emoticonStickers, StickerSets.foodStickers,
			StickerSets.flowerStickers, StickerSets.handStickers, StickerSets.comicStickers,
			StickerSets.vectorStickers, StickerSets.flagStickers, StickerSets.festivalStickers};

	/** A 100x80 PNG under external storage: left half red, right half the given colour. */
	static Uri photo(String name, int right) throws Exception {
		// The split at x = 50 gives a hard red|blue edge, so a blurred copy shows mixed pixels
		// near it while a sharp copy keeps pure red at x = 48 and pure blue at x = 52.
		Bitmap b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		for (int x = 50; x < 100; x++)
			for (int y = 0; y < 80; y++)
				b.setPixel(x, y, right);
		// A second call with the same name writes over the earlier file.
		File f = new File(Environment.getExternalStorageDirectory(), name);
		FileOutputStream out = new FileOutputStream(f);
		// PNG at quality 100 is lossless, so decoded pixels can be compared exactly with
		// assertEquals.
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// A file URI carries the path, which the effect test later finds in the "inputpath" extra
		// ending in p.png.
		return Uri.fromFile(f);
	}

	static void idle() {
		// Runs whatever clicks or results queued on the main looper, so assertions see the
		// finished views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts an editor as its home tile does and answers its first picker with a red|blue photo. */
	static <T extends Activity> T open(Class<T> editor) throws Exception {
		// Both shared bitmaps are set before the editor is built.
		Bitmap placeholder = BitmapFactory.decodeResource(
				RuntimeEnvironment.getApplication().getResources(), R.drawable.blur);
		AppState.photoBitmap = placeholder;
		AppState.currentBitmap = placeholder;
		// The tool home, started first, records the screen height that sizes the text dialog.
		AppSettings.screenHeight = RuntimeEnvironment.getApplication().getResources()
				.getDisplayMetrics().heightPixels;
		// setup() runs the activity through create, start and resume; the chooser it starts there
		// is the one fetched next.
		T a = Robolectric.buildActivity(editor).setup().get();
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The editor reads the URI of a red left half and a blue right half; idle() then drains
		// what the result handling queued.
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo("p.png", Color.BLUE)));
		idle();
		return a;
	}

	static Bitmap shown(Activity a, int id) {
		// Fails with ClassCastException if the view's drawable is not a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
	}

	static int stickers(Activity a) {
		return ((StickerView123) a.findViewById(R.id.sticker_view)).getStickerCount();
	}

	static Dialog tap(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
		// Returns the latest dialog shown, which is an older one if the click shows none.
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the image of a grid cell as built by the grid's adapter. */
	static void tapCell(Dialog d, int grid, int position) {
		GridView g = d.findViewById(grid);
		((ViewGroup) g.getAdapter().getView(position, null, g)).getChildAt(0).performClick();
		idle();
	}

	/** Red with blue mixed in, as a blur leaves the red|blue edge. */
	static boolean mixed(int c) {
		// The threshold of 40 on both channels rejects pure red (255, 0, 0) and pure blue, and
		// accepts a blend near the edge.
		return Color.red(c) > 40 && Color.blue(c) > 40;
	}

	@Test
	public void openingShowsThePickedPhotoBlurredBehindAndSharpOnTop() throws Exception {
		PhotoEditorActivity a = open(PhotoEditorActivity.class);
		// x = 48 and 52 lie just either side of the split; the top image keeps them exact while
		// the blurred one mixes them.
		assertEquals(Color.RED, shown(a, R.id.imageView6).getPixel(48, 40));
		assertEquals(Color.BLUE, shown(a, R.id.imageView6).getPixel(52, 40));
		assertTrue(mixed(shown(a, R.id.imageView1).getPixel(48, 40)));
	}

	@Test
	public void cancellingTheFirstPickClosesTheEditor() {
		AppState.currentBitmap = BitmapFactory.decodeResource(
				RuntimeEnvironment.getApplication().getResources(), R.drawable.blur);
		PhotoEditorActivity2 a = Robolectric.buildActivity(PhotoEditorActivity2.class).setup().get();
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		// A cancelled first pick with no data finishes the editor.
		shadowOf(a).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertTrue(a.isFinishing());
	}

	@Test
	public void blurSliderSetsTheBackgroundBlur() throws Exception {
		PhotoEditorActivity2 a2 = open(PhotoEditorActivity2.class);
		// x = 45 is 5 pixels from the edge: mixed at the starting blur; at progress 2 the blur no
		// longer reaches it and it stays pure red.
		assertTrue(mixed(shown(a2, R.id.imageView1).getPixel(45, 40)));
		((SeekBar) a2.findViewById(R.id.seekBar_blur)).setProgress(2);
		assertEquals(Color.RED, shown(a2, R.id.imageView1).getPixel(45, 40));

		// PhotoEditorActivity blurs on release; released at 0 it shows the photo itself.
		PhotoEditorActivity a = open(PhotoEditorActivity.class);
		SeekBar bar = a.findViewById(R.id.seekBar_blur);
		bar.setProgress(0);
		// setProgress alone does not re-blur this editor, so the release callback is invoked
		// directly.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(Color.RED, shown(a, R.id.imageView1).getPixel(48, 40));
	}

	@Test
	public void maskShapeCutsTheBlurredPhotoAndGlowTakesThePickedColour() throws Exception {
		PhotoEditorActivity a = open(PhotoEditorActivity.class);
		a.findViewById(R.id.imgtextureclick).performClick();
		((ViewGroup) a.findViewById(R.id.linear_frame)).getChildAt(0).performClick(); // circle
		Bitmap mask = shown(a, R.id.img_mask);
		// Corner (0, 0) lies outside the circle, so the mask is clear there; the point at a
		// quarter width and half height is inside, over the red half.
		assertEquals(0, Color.alpha(mask.getPixel(0, 0)));
		int inside = mask.getPixel(mask.getWidth() / 4, mask.getHeight() / 2);
		assertEquals(255, Color.alpha(inside));
		assertTrue(Color.red(inside) > Color.blue(inside));

		a.findViewById(R.id.imgclickShape).performClick();
		((ViewGroup) a.findViewById(R.id.linear_frame123)).getChildAt(9).performClick(); // #4CAF50
		mask = shown(a, R.id.img_mask);
		// Walks the middle row from the left edge to the first opaque pixel, the circle's rim
		// where the glow is drawn.
		int x = 0, y = mask.getHeight() / 2;
		while (Color.alpha(mask.getPixel(x, y)) == 0)
			x++;
		int glow = mask.getPixel(x, y);
		// #4CAF50 has more green than red or blue, so the rim pixel must too.
		assertTrue(Color.green(glow) > Color.red(glow) && Color.green(glow) > Color.blue(glow));
	}

	@Test
	public void textureAndColourBecomeTheBackground() throws Exception {
		PhotoEditorActivity2 a = open(PhotoEditorActivity2.class);
		SeekBar bar = a.findViewById(R.id.seekBar_blur);
		a.findViewById(R.id.imgtextureclick).performClick();
		((ViewGroup) a.findViewById(R.id.linear_frame)).getChildAt(0).performClick();
		Bitmap texture = BitmapFactory.decodeResource(a.getResources(), R.drawable.babytexure1);
		// The texture replaces the background at the same pixel, and picking it resets the blur
		// slider to 0.
		assertEquals(texture.getPixel(32, 32), shown(a, R.id.imageView1).getPixel(32, 32));
		assertEquals(0, bar.getProgress());

		a.findViewById(R.id.imgclickShape).performClick();
		((ViewGroup) a.findViewById(R.id.linear_frame123)).getChildAt(9).performClick();
		Bitmap fill = shown(a, R.id.imageView1);
		// The centre of the background is exactly the picked colour.
		assertEquals(Color.parseColor("#4CAF50"), fill.getPixel(fill.getWidth() / 2, fill.getHeight() / 2));
	}

	@Test
	public void eachStickerCategoryShowsItsOwnSetAndAPickAddsOne() throws Exception {
		for (Class<? extends Activity> editor : new Class[] {PhotoEditorActivity.class, PhotoEditorActivity2.class}) {
			Activity a = open(editor);
			// Both editors share the sticker dialog and its category buttons.
			Dialog d = tap(a, R.id.imgstickerclick);
			GridView g = d.findViewById(R.id.gridviewstickers);
			// Runs in reverse, so each category is checked after the grid has shown a different
			// set.
			for (int i = CATEGORY_BUTTONS.length - 1; i >= 0; i--) {
				d.findViewById(CATEGORY_BUTTONS[i]).performClick();
				ViewGroup cell = (ViewGroup) g.getAdapter().getView(1, null, g);
				assertEquals(editor + " category " + i, CATEGORY_SETS[i][1], cell.getChildAt(0).getId());
			}
			// Picking the cell at position 2 adds one sticker and closes the dialog.
			tapCell(d, R.id.gridviewstickers, 2);
			assertEquals(1, stickers(a));
			assertFalse(d.isShowing());
		}
	}

	@Test
	public void typedTextBecomesASticker() throws Exception {
		// PhotoEditorActivity: no text, a toast; "no background" stays clear whatever the opacity.
		PhotoEditorActivity a = open(PhotoEditorActivity.class);
		Dialog t = tap(a, R.id.imgtextclick);
		// Done with empty text only toasts; no sticker is added.
		t.findViewById(R.id.imgtextdones).performClick();
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(0, stickers(a));
		EditText text = t.findViewById(R.id.customedittext);
		text.setText("Hi");
		// Opens the background colour grid; cell 4 paints the text field's background with
		// textColors[4].
		t.findViewById(R.id.imgtexture).performClick();
		tapCell(t, R.id.girdviewfreecolor, 4);
		assertEquals(StickerSets.textColors[4], ((ColorDrawable) text.getBackground()).getColor());
		// Cell 0 is the clear background: its alpha stays 0 even at opacity 100.
		tapCell(t, R.id.girdviewfreecolor, 0);
		((SeekBar) t.findViewById(R.id.seektextopocity)).setProgress(100);
		assertEquals(0, Color.alpha(((ColorDrawable) text.getBackground()).getColor()));
		t.findViewById(R.id.imgtextdones).performClick();
		assertEquals(1, stickers(a));
		assertFalse(t.isShowing());

		// PhotoEditorActivity2: white text at opacity 128 draws at about half alpha.
		PhotoEditorActivity2 a2 = open(PhotoEditorActivity2.class);
		t = tap(a2, R.id.imgtextclick);
		((EditText) t.findViewById(R.id.customedittext)).setText("Hi");
		((SeekBar) t.findViewById(R.id.seektextopocity)).setProgress(128);
		t.findViewById(R.id.imgtextdones).performClick();
		assertEquals(1, stickers(a2));
		// White text at alpha 128 over a photo with no green gives green = 255 × 128 / 255 = 128;
		// 8 allows for edge blending.
		assertEquals(128, greenest(picture(a2)), 8);
	}

	@Test
	public void aTextStickerIsItsTextOnItsBackground() throws Exception {
		// Each text in the background colour: the coloured box is one line and follows the text.
		PhotoEditorActivity a = open(PhotoEditorActivity.class);
		String[] words = {"Hello", "Hello Hello"};
		// Each row holds the width and height of the background-coloured box for words[i].
		int[][] boxes = new int[2][];
		for (int i = 0; i < 2; i++) {
			Dialog t = tap(a, R.id.imgtextclick);
			((EditText) t.findViewById(R.id.customedittext)).setText(words[i]);
			// Lets work queued by the text change run before the colour is picked.
			idle();
			t.findViewById(R.id.imgtexture).performClick();
			tapCell(t, R.id.girdviewfreecolor, 4);
			t.findViewById(R.id.imgtextdones).performClick();
			boxes[i] = box(picture(a), StickerSets.textColors[4]);
		}
		// Passes only if the two-word box is more than 1.5 times as wide, e.g. 60 × 3 = 180 < 130
		// × 2 = 260.
		assertTrue(boxes[0][0] * 3 < boxes[1][0] * 2);
		assertEquals(boxes[0][1], boxes[1][1]);
		Bitmap whole = picture(a);
		// The box stays narrower than the picture and under a quarter of its height.
		assertTrue(boxes[1][0] < whole.getWidth() && boxes[1][1] * 4 < whole.getHeight());
	}

	/** The editor's picture as saved: its sticker view, locked so no frame or icons show. */
	static Bitmap picture(Activity a) {
		StickerView123 view = a.findViewById(R.id.sticker_view);
		// The view stays locked after the capture.
		view.setLocked(true);
		return StickerLayerTest.capture(view);
	}

	/** The most green in the picture: the red|blue photo has none, so it is white text's alpha. */
	static int greenest(Bitmap b) {
		// Starts at 0, so a picture with no green returns 0.
		int most = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				most = Math.max(most, Color.green(b.getPixel(x, y)));
		return most;
	}

	/** Width and height of the part of the picture in the colour. */
	static int[] box(Bitmap b, int colour) {
		// The starting bounds are past each edge, so with no matching pixel the result is {-width,
		// -height}.
		int left = b.getWidth(), right = -1, top = b.getHeight(), bottom = -1;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (b.getPixel(x, y) == colour) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
		return new int[] {right - left + 1, bottom - top + 1};
	}

	@Test
	public void theLetterMaskResultIsAdded() throws Exception {
		// Parallel to editors: PhotoEditorActivity opens the letter mask screen from imgphototext,
		// PhotoEditorActivity2 from imgeffectclick.
		int[] buttons = {R.id.imgphototext, R.id.imgeffectclick};
		Class<?>[] editors = {PhotoEditorActivity.class, PhotoEditorActivity2.class};
		for (int i = 0; i < 2; i++) {
			Activity a = open((Class<? extends Activity>) editors[i]);
			a.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
			assertEquals(LetterMaskActivity.class.getName(), started.getComponent().getClassName());
			// The mask screen's result is read from the static MaskState.bitmap, so it is set
			// before the result is delivered with no data.
			MaskState.bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
			shadowOf(a).receiveResult(started, Activity.RESULT_OK, null);
			assertEquals(1, stickers(a));
		}
	}

	@Test
	public void theEffectScreenGetsThePhotoAndItsResultReplacesIt() throws Exception {
		PhotoEditorActivity a = open(PhotoEditorActivity.class);
		// A picked URI that resolves to no file keeps the photo and its path.
		a.findViewById(R.id.imgclgclick).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		// No provider answers this authority, so the pick yields no file.
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nothing.here/images/1")));
		a.findViewById(R.id.imgeffectclick).performClick();
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(DecodeHostActivity.class.getName(), started.getComponent().getClassName());
		// The path is still the one from open(), not the failed pick.
		assertTrue(started.getStringExtra("inputpath").endsWith("p.png"));
		String saved = photo("effect.png", Color.GREEN).getPath();
		// The effect screen's output file comes back in the "savepath" extra; its green right half
		// must replace the top image.
		shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("savepath", saved));
		assertEquals(Color.GREEN, shown(a, R.id.imageView6).getPixel(52, 40));
	}

	@Test
	public void changePhotoReplacesThePhotoAndItsCancelKeepsTheScreen() throws Exception {
		PhotoEditorActivity a = open(PhotoEditorActivity.class);
		a.findViewById(R.id.imgclgclick).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		// Unlike the first pick, a cancelled change keeps the editor open.
		assertFalse(a.isFinishing());
		a.findViewById(R.id.imgclgclick).performClick();
		chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo("q.png", Color.GREEN)));
		assertEquals(Color.GREEN, shown(a, R.id.imageView6).getPixel(52, 40));
		// The shared AppState.photoBitmap is replaced too, not only the view.
		assertEquals(Color.GREEN, AppState.photoBitmap.getPixel(52, 40));
	}

	@Test
	public void saveWritesTheWholePictureAndOpensCreations() throws Exception {
		for (Class<? extends Activity> editor : new Class[] {PhotoEditorActivity.class, PhotoEditorActivity2.class}) {
			Activity a = open(editor);
			File album = new File(Environment.getExternalStorageDirectory(), "dcim/" + SharedState.albumFolder);
			// Null when the album folder does not exist yet, counted as 0 below.
			File[] before = album.listFiles();
			StickerView123 view = a.findViewById(R.id.sticker_view);
			view.addSticker(new DrawableSticker(new BitmapDrawable(a.getResources(), StickerLayerTest.solid(Color.GREEN, 40, 40))));
			// No: the question closes and the stickers take touches again.
			tap(a, R.id.imgsaveclick).findViewById(R.id.imageviewNo).performClick();
			assertTrue(StickerLayerTest.takesTouchInTheMiddle(view));
			Dialog d = tap(a, R.id.imgsaveclick);
			d.findViewById(R.id.imageviewYes).performClick();
			Intent next = null;
			// Polls up to 250 times at 20 ms, about 5 seconds, draining the looper each time until
			// an intent with a component appears.
			for (int i = 0; i < 250 && next == null; i++) {
				Thread.sleep(20);
				idle();
				next = shadowOf(a).getNextStartedActivity();
				if (next != null && next.getComponent() == null)
					next = null; // the picker opened at start
			}
			assertEquals(CreationsActivity.class.getName(), next.getComponent().getClassName());
			File[] files = album.listFiles();
			// Exactly one new file; on the second editor's pass the first one's file is already in
			// before.
			assertEquals((before == null ? 0 : before.length) + 1, files.length);
			for (File f : files) { // the trim keeps the picture's last row and column
				Bitmap png = BitmapFactory.decodeFile(f.getPath());
				// Every file in the album is checked against this view's size.
				assertEquals(view.getWidth(), png.getWidth());
				assertEquals(view.getHeight(), png.getHeight());
			}
		}
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		for (Class<? extends Activity> editor : new Class[] {PhotoEditorActivity.class, PhotoEditorActivity2.class}) {
			Activity a = open(editor);
			a.onBackPressed();
			// onBackPressed shows the question dialog rather than finishing.
			Dialog d = ShadowDialog.getLatestDialog();
			assertEquals("Do you really want to leave this page?",
					((TextView) d.findViewById(R.id.textview_dialog)).getText().toString());
			d.findViewById(R.id.imageviewNo).performClick();
			assertFalse(a.isFinishing());
			a.onBackPressed();
			// Yes on a second question finishes the editor.
			ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
			assertTrue(a.isFinishing());
		}
	}
}
