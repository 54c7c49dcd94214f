/*
 * Robolectric tests that drive MixerActivity and PhotoCollageActivity through their buttons,
 * panels and dialogs. Each test seeds static AppState, SharedState and AppSettings, builds an
 * editor, and answers the image chooser it starts with a PNG written to external storage. The
 * tests then check the shown bitmaps, the sticker view's stickers, the started intents and the
 * files that are saved. Every click or result is followed by idling the main looper so that posted
 * work runs before the assertions. The request codes checked are 300 for the photo picker, 600 for
 * the collage's photo sticker, 101 for the effect screen and 500 for the letter mask.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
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
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editors MixerActivity and PhotoCollageActivity, used through their buttons and pickers. */
@RunWith(RobolectricTestRunner.class)
public class MixerCollageTest {

	/** Starts an editor as its home tile does: the start bitmap set, then the screen opened. */
	private static <T extends Activity> T start(Class<T> editor) {
		// Both statics are set to the same decoded instance before the activity is built, so the
		// editor sees them while it is created; the first test asserts that this very instance is
		// what the background view shows.
		Bitmap blur = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.blur);
		AppState.currentBitmap = blur;
		AppState.backgroundBitmap = blur;
		// save() builds dcim/<albumFolder> from this value, so it must be set before any save is
		// checked.
		SharedState.albumFolder = RuntimeEnvironment.getApplication().getString(R.string.app_name);
		AppSettings.screenHeight = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
		// setup() runs the activity through create, start and resume; idling afterwards lets the
		// chooser it launches at start be recorded for pick() to read.
		T activity = Robolectric.buildActivity(editor).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		// Runs every task queued on the main looper, which Robolectric leaves pending until asked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static File png(Bitmap bitmap, String name) throws Exception {
		// The file sits at the root of external storage and is overwritten on reuse; pick() names
		// it "photo"+request, so every answered picker with request 300 writes photo300.png, the
		// path the effect test expects in "inputpath".
		File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Answers the picker the screen opened last, asked with the given request, with a photo file. */
	private static IntentForResult pick(Activity activity, int request, Bitmap photo) throws Exception {
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(request, started.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		assertEquals("image/*", started.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
		// A null photo leaves the chooser unanswered and hands its record back, so the caller can
		// send a cancel or its own URI instead.
		if (photo != null)
			shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
					new Intent().setData(Uri.fromFile(png(photo, "photo" + request))));
		idle();
		return started;
	}

	private static Bitmap solid(int color, int width, int height) {
		return StickerLayerTest.solid(color, width, height);
	}

	private static void click(Activity activity, int id) {
		// performClick returns true only when a click listener ran, so a button without a listener
		// fails here.
		assertTrue(activity.findViewById(id).performClick());
		idle();
	}

	private static Bitmap shown(ImageView view) {
		// Throws ClassCastException if the view holds anything but a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** The bitmap of the sticker added last (each editor adds DrawableSticker of a bitmap). */
	@SuppressWarnings("unchecked")
	private static Bitmap lastSticker(StickerView123 view) throws Exception {
		// Reads the private "stickers" list by reflection, so renaming that field breaks these
		// tests; the last element is taken as the newest sticker.
		Field field = StickerView123.class.getDeclaredField("stickers");
		field.setAccessible(true);
		List<Sticker> stickers = (List<Sticker>) field.get(view);
		return ((BitmapDrawable) ((DrawableSticker) stickers.get(stickers.size() - 1)).getDrawable()).getBitmap();
	}

	/** Taps the grid cell whose view id is the given value, as the grids' adapters number them. */
	private static void tapCell(Dialog dialog, int gridId, int value) {
		// Idling first lets a grid that was just switched or filled lay out its cells before one
		// is looked up.
		idle();
		// The grids' adapters give each cell a view id equal to its value (a drawable id or an
		// ARGB colour), so the value finds the cell directly; the hex form names it in a failure
		// message.
		View cell = dialog.findViewById(gridId).findViewById(value);
		assertNotNull("cell " + Integer.toHexString(value), cell);
		assertTrue(cell.performClick());
		idle();
	}

	@Test
	public void mixerShowsThePickedBackgroundAndOnlyACancelledFirstPickCloses() throws Exception {
		MixerActivity mixer = start(MixerActivity.class);
		ImageView background = mixer.findViewById(R.id.imageView1);
		// Before any pick, the view shows the very bitmap start() seeded.
		assertSame(AppState.currentBitmap, shown(background));
		// Answers the chooser opened at launch; the 200 x 150 red photo then replaces
		// AppState.currentBitmap, and (100, 75) is its centre.
		pick(mixer, 300, solid(Color.RED, 200, 150));
		assertSame(AppState.currentBitmap, shown(background));
		assertEquals(Color.RED, AppState.currentBitmap.getPixel(100, 75));

		// A later pick (the photo button) may be cancelled: the screen stays.
		click(mixer, R.id.imgclgclick);
		IntentForResult again = pick(mixer, 300, null);
		// Cancelling a chooser that was opened later by the photo button must leave the screen
		// open and the red picture in place.
		shadowOf(mixer).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
		assertFalse(mixer.isFinishing());
		assertEquals(Color.RED, shown(background).getPixel(10, 10));

		// A fresh editor whose first chooser, opened at launch, is cancelled must finish.
		MixerActivity closing = start(MixerActivity.class);
		IntentForResult first = shadowOf(closing).getNextStartedActivityForResult();
		shadowOf(closing).receiveResult(first.intent, Activity.RESULT_CANCELED, null);
		assertTrue(closing.isFinishing());
	}

	@Test
	public void mixerEffectButtonHandsThePictureToTheEffectScreenAndShowsWhatItSaved() throws Exception {
		MixerActivity mixer = start(MixerActivity.class);
		pick(mixer, 300, solid(Color.RED, 200, 150));
		// A picked URI that resolves to no file keeps the picture's path.
		click(mixer, R.id.imgclgclick);
		// An unknown content authority resolves to no file, so the path stays at photo300.png from
		// the first pick.
		shadowOf(mixer).receiveResult(pick(mixer, 300, null).intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://nothing.here/images/1")));
		click(mixer, R.id.imgeffectclick);
		IntentForResult effect = shadowOf(mixer).getNextStartedActivityForResult();
		assertEquals(101, effect.requestCode);
		assertEquals(DecodeHostActivity.class.getName(), effect.intent.getComponent().getClassName());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "photo300.png").getPath(),
				effect.intent.getStringExtra("inputpath"));

		File saved = png(solid(Color.BLUE, 120, 90), "effect");
		// The "savepath" of the effect result is decoded into the background and kept in the
		// static savedPath.
		shadowOf(mixer).receiveResult(effect.intent, Activity.RESULT_OK, new Intent().putExtra("savepath", saved.getPath()));
		ImageView background = mixer.findViewById(R.id.imageView1);
		assertEquals(Color.BLUE, shown(background).getPixel(60, 45));
		assertEquals(saved.getPath(), MixerActivity.savedPath);
	}

	/** Drags the blur slider to the value and lets go, as a finger does. */
	private static void slide(SeekBar bar, int value) {
		// Maps the value onto the track between the paddings; for example, width 300, paddings 10,
		// max 25 and value 5 give x = 10 + 280 * 5 / 25 = 66. Down and up at the same x make one
		// tap, which moves the thumb there.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
		float y = bar.getHeight() / 2f;
		bar.dispatchTouchEvent(StickerLayerTest.touch(MotionEvent.ACTION_DOWN, x, y));
		bar.dispatchTouchEvent(StickerLayerTest.touch(MotionEvent.ACTION_UP, x, y));
		assertEquals(value, bar.getProgress());
	}

	@Test
	public void collageBlurSliderBlursThePickedBackgroundAndSwatchesReplaceIt() throws Exception {
		PhotoCollageActivity collage = start(PhotoCollageActivity.class);
		// Left half red, right half blue: setPixels writes 100 columns from x = 100 across all 200
		// rows, with a stride of 100.
		Bitmap halves = solid(Color.RED, 200, 200);
		int[] blue = new int[100 * 200];
		Arrays.fill(blue, Color.BLUE);
		halves.setPixels(blue, 0, 100, 100, 0, 100, 200);
		pick(collage, 300, halves);
		ImageView preview = collage.findViewById(R.id.imageView1);
		Bitmap picked = AppState.backgroundBitmap;
		assertEquals(Color.BLUE, picked.getPixel(150, 100));
		// Column 99 is the last red column; at the start blur of 25 blue bleeds into it, so the
		// preview differs from the picked bitmap.
		assertNotEquals("shown blurred at 25", picked.getPixel(99, 100), shown(preview).getPixel(99, 100));

		SeekBar slider = collage.findViewById(R.id.seekBar_blur);
		slide(slider, 0);
		// At 0 the picked bitmap itself is shown, not a blurred copy.
		assertSame(picked, shown(preview));
		slide(slider, 5);
		Bitmap five = shown(preview);
		assertTrue(Color.blue(five.getPixel(99, 100)) > 0);
		// At 5 the preview must match ImageEffects.applyBlur at radius 5 pixel for pixel.
		assertTrue(ImageEffects.applyBlur(collage, picked, 5).sameAs(five));

		// A texture swatch: the texture, unblurred, the slider at 0.
		ViewGroup textures = collage.findViewById(R.id.linear_frame);
		// The third texture thumbnail loads babytexure3; it becomes the background unblurred, and
		// the slider is reset to 0.
		textures.getChildAt(2).performClick();
		Bitmap texture = BitmapFactory.decodeResource(collage.getResources(), R.drawable.babytexure3);
		assertTrue(texture.sameAs(AppState.backgroundBitmap));
		assertSame(AppState.backgroundBitmap, shown(preview));
		assertEquals(0, slider.getProgress());

		// A colour swatch: a screen-size picture of that colour.
		ViewGroup colors = collage.findViewById(R.id.linear_frame123);
		// The fourth colour swatch uses colorHexes[3]; the background becomes a bitmap as wide as
		// the screen, filled with that colour.
		colors.getChildAt(3).performClick();
		int color = Color.parseColor(ColorPalette.colorHexes[3]);
		assertSame(AppState.backgroundBitmap, shown(preview));
		assertEquals(collage.getResources().getDisplayMetrics().widthPixels, AppState.backgroundBitmap.getWidth());
		assertEquals(color, AppState.backgroundBitmap.getPixel(5, 5));
		// A uniform picture keeps its colour under blur, so the centre pixel matches whether or
		// not the slider blurs a swatch.
		slide(slider, 5);
		assertEquals(color, shown(preview).getPixel(50, 50));

		// A new photo: shown blurred at 25, and the slider says 25.
		click(collage, R.id.imgclgclick);
		pick(collage, 300, halves);
		// Any newly picked photo puts the slider back at 25, the blur it is first shown with.
		assertEquals(25, slider.getProgress());
	}

	@Test
	public void collageAddsAPickedPhotoAsAStickerFramedInWhite() throws Exception {
		PhotoCollageActivity collage = start(PhotoCollageActivity.class);
		pick(collage, 300, solid(Color.RED, 200, 200));
		click(collage, R.id.imgeffectclick);
		// In the collage, the effect button opens a second chooser with request 600, whose photo
		// becomes a sticker.
		pick(collage, 600, solid(Color.GREEN, 100, 80));
		assertEquals(1, collage.stickerView.getStickerCount());
		Bitmap sticker = lastSticker(collage.stickerView);
		// The 100 x 80 photo gains a 10 px white frame on each side, giving 120 x 100; x = 9 is
		// the frame's last column, (10, 10) is the photo's first pixel and (109, 89) = (10 + 100 -
		// 1, 10 + 80 - 1) is its last.
		assertEquals(120, sticker.getWidth());
		assertEquals(100, sticker.getHeight());
		assertEquals(Color.WHITE, sticker.getPixel(9, 50));
		assertEquals(Color.GREEN, sticker.getPixel(10, 10));
		assertEquals(Color.GREEN, sticker.getPixel(109, 89));
	}

	/** Each category tab of the sticker dialog shows its own set; a cell adds one sticker. */
	private static void stickerCategories(Activity activity, StickerView123 stickers) throws Exception {
		click(activity, R.id.imgstickerclick);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// tabs and sets are parallel arrays: tab i must show set i.
		int[] tabs = {R.id.imgstickeremoji, R.id.imgstickersnap, R.id.imgstickerlove, R.id.imgstickeremoticon,
				R.id.imgstickerfood, R.id.imgstickerflower, R.id.imgstickerhand, R.id.imgstickercomic,
				R.id.imgstickervector, R.id.imgstickerflag, R.id.imgstickerfestival};
		int[][] sets = {StickerSets.emojiStickers, StickerSets.snapStickers, StickerSets.loveStickers, StickerSets.emoticonStickers,
				StickerSets.foodStickers, StickerSets.flowerStickers, StickerSets.handStickers, StickerSets.comicStickers,
				StickerSets.vectorStickers, StickerSets.flagStickers, StickerSets.festivalStickers};
		GridView grid = dialog.findViewById(R.id.gridviewstickers);
		idle();
		// Walking from the last tab to the first ends on the emoji tab, the set the cell tap below
		// relies on.
		for (int i = tabs.length - 1; i >= 0; i--) {
			assertTrue(dialog.findViewById(tabs[i]).performClick());
			idle();
			// The adapter holds exactly the set, and each drawable id is present as a cell id.
			assertEquals(sets[i].length, grid.getAdapter().getCount());
			for (int id : sets[i])
				assertNotNull("tab " + i, grid.findViewById(id));
		}
		int count = stickers.getStickerCount();
		tapCell(dialog, R.id.gridviewstickers, StickerSets.emojiStickers[1]);
		assertEquals(count + 1, stickers.getStickerCount());
		// The added sticker is the decoded emoji drawable, and the tap also closes the dialog.
		assertTrue(BitmapFactory.decodeResource(activity.getResources(), StickerSets.emojiStickers[1]).sameAs(lastSticker(stickers)));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void eachEditorsStickerTabsShowTheirOwnSetAndACellAddsOneSticker() throws Exception {
		MixerActivity mixer = start(MixerActivity.class);
		pick(mixer, 300, solid(Color.RED, 200, 200));
		stickerCategories(mixer, mixer.stickerView);
		PhotoCollageActivity collage = start(PhotoCollageActivity.class);
		pick(collage, 300, solid(Color.RED, 200, 200));
		stickerCategories(collage, collage.stickerView);
	}

	@Test
	public void mixerTextStickerTakesTheChosenFontColourAndBackground() throws Exception {
		MixerActivity mixer = start(MixerActivity.class);
		pick(mixer, 300, solid(Color.RED, 200, 200));
		click(mixer, R.id.imgtextclick);
		Dialog dialog = mixer.textDialog;
		assertTrue(dialog.isShowing());
		// Done with empty text shows a toast, keeps the dialog open and adds nothing.
		dialog.findViewById(R.id.imgtextdones).performClick();
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertEquals(0, mixer.stickerView.getStickerCount());

		TextView text = mixer.textEditText;
		text.setText("Hi");
		dialog.findViewById(R.id.imgfont).performClick();
		idle();
		GridView fonts = dialog.findViewById(R.id.gridviewfont);
		assertEquals(38, fonts.getAdapter().getCount());
		Typeface before = text.getTypeface();
		// Any font cell other than the current one changes the typeface; index 1 is used.
		fonts.getChildAt(1).performClick();
		assertNotEquals(before, text.getTypeface());

		dialog.findViewById(R.id.imgcolor).performClick();
		// In the colour grid, a cell's id is the colour it applies.
		tapCell(dialog, R.id.gridviewcolor, 0xFF3F51B5);
		assertEquals(0xFF3F51B5, text.getCurrentTextColor());
		// The first colour opens the picker; its OK gives the text that colour.
		tapCell(dialog, R.id.gridviewcolor, 0xFF123123);
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// Pressing the picker's OK straight away gives the text Color.RED, as the next assertion
		// pins.
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.RED, text.getCurrentTextColor());

		dialog.findViewById(R.id.imgtexture).performClick();
		// In the background grid a colour cell sets a ColorDrawable, and the 0xFF123123 cell
		// clears it to transparent.
		tapCell(dialog, R.id.girdviewfreecolor, 0xFF4CAF50);
		assertEquals(0xFF4CAF50, ((ColorDrawable) text.getBackground()).getColor());
		tapCell(dialog, R.id.girdviewfreecolor, 0xFF123123);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
		tapCell(dialog, R.id.girdviewfreecolor, 0xFF4CAF50);
		SeekBar opacity = dialog.findViewById(R.id.seektextopocity);
		// The opacity bar sets only the alpha of the background colour; 128 keeps the RGB of
		// 0x4CAF50.
		opacity.setProgress(128);
		assertEquals(Color.argb(128, 0x4C, 0xAF, 0x50), ((ColorDrawable) text.getBackground()).getColor());

		dialog.findViewById(R.id.imgtextdones).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, mixer.stickerView.getStickerCount());
		Bitmap sticker = lastSticker(mixer.stickerView);
		// The sticker bitmap keeps the translucent background at its corner.
		assertEquals(Color.argb(128, 0x4C, 0xAF, 0x50), sticker.getPixel(1, 1));
		boolean red = false;
		// Looks for at least one pure red pixel, the text colour, along the middle row.
		for (int x = 0; x < sticker.getWidth() && !red; x++)
			red = sticker.getPixel(x, sticker.getHeight() / 2) == Color.RED;
		assertTrue("the text is drawn in its colour", red);
	}

	@Test
	public void collageAlignmentCyclesLeftRightCentre() {
		PhotoCollageActivity collage = start(PhotoCollageActivity.class);
		click(collage, R.id.imgtextclick);
		View align = collage.textDialog.findViewById(R.id.imgalighment);
		// Each tap moves left, right, centre and back to left; the mask drops any vertical gravity
		// bits.
		int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
		for (int gravity : gravities) {
			align.performClick();
			idle();
			assertEquals(gravity, collage.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
	}

	@Test
	public void collageAddsTheLetterMaskResultAsASticker() throws Exception {
		PhotoCollageActivity collage = start(PhotoCollageActivity.class);
		pick(collage, 300, solid(Color.RED, 200, 200));
		click(collage, R.id.imgphototext);
		IntentForResult started = shadowOf(collage).getNextStartedActivityForResult();
		assertEquals(500, started.requestCode);
		assertEquals(LetterMaskActivity.class.getName(), started.intent.getComponent().getClassName());
		// MaskState.bitmap is set before the result, since the result carries no data; the same
		// instance becomes the sticker.
		MaskState.bitmap = solid(Color.MAGENTA, 90, 40);
		shadowOf(collage).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertEquals(1, collage.stickerView.getStickerCount());
		assertSame(MaskState.bitmap, lastSticker(collage.stickerView));
		// Cancelled: nothing is added, the screen stays.
		click(collage, R.id.imgphototext);
		shadowOf(collage).receiveResult(shadowOf(collage).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals(1, collage.stickerView.getStickerCount());
		assertFalse(collage.isFinishing());
	}

	/** Save, Yes: one PNG of the whole picture under dcim/<albumFolder>/, then the creations. */
	private static Bitmap save(Activity activity, StickerView123 stickers) throws Exception {
		// The album may not exist yet, in which case listFiles returns null and before stays null.
		File album = new File(Environment.getExternalStorageDirectory(), "dcim/" + SharedState.albumFolder);
		File[] before = album.listFiles();
		// Drains earlier launches so that the next one recorded is the one caused by the save.
		while (shadowOf(activity).getNextStartedActivity() != null)
			;
		click(activity, R.id.imgsaveclick);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.imageviewYes).performClick();
		Intent next = null;
		// The creations screen may start only after work that ends later; the loop idles and
		// checks every 20 ms for up to 20 seconds.
		for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
			idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(CreationsActivity.class.getName(), next.getComponent().getClassName());
		// Subtracting the earlier listing leaves exactly the one new PNG, whose size must equal
		// the sticker view's.
		java.util.List<File> files = new java.util.ArrayList<>(java.util.Arrays.asList(album.listFiles()));
		if (before != null)
			files.removeAll(java.util.Arrays.asList(before));
		assertEquals(1, files.size());
		Bitmap saved = BitmapFactory.decodeFile(files.get(0).getPath());
		assertEquals(stickers.getWidth(), saved.getWidth());
		assertEquals(stickers.getHeight(), saved.getHeight());
		return saved;
	}

	@Test
	public void eachEditorSavesItsWholePictureAndOpensTheCreations() throws Exception {
		MixerActivity mixer = start(MixerActivity.class);
		pick(mixer, 300, solid(Color.RED, 200, 200));
		StickerView123 stickers = mixer.stickerView;
		stickers.addSticker(new DrawableSticker(new BitmapDrawable(mixer.getResources(), solid(Color.GREEN, 40, 40))));
		// No: the question closes, nothing is saved and the stickers take touches again.
		click(mixer, R.id.imgsaveclick);
		// No closes the question, saves nothing and leaves the sticker in the middle taking
		// touches again.
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(StickerLayerTest.takesTouchInTheMiddle(stickers));
		float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;

		Bitmap saved = save(mixer, stickers);
		// The green sticker is at the centre, and both corners show the red background.
		assertEquals(Color.GREEN, saved.getPixel((int) x, (int) y));
		assertEquals(Color.RED, saved.getPixel(0, 0));
		assertEquals(Color.RED, saved.getPixel(saved.getWidth() - 1, saved.getHeight() - 1));

		PhotoCollageActivity collage = start(PhotoCollageActivity.class);
		pick(collage, 300, solid(Color.RED, 200, 200));
		((ViewGroup) collage.findViewById(R.id.linear_frame123)).getChildAt(3).performClick();
		int color = Color.parseColor(ColorPalette.colorHexes[3]);
		collage.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(collage.getResources(), solid(Color.GREEN, 40, 40))));
		click(collage, R.id.imgsaveclick);
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
		assertTrue(StickerLayerTest.takesTouchInTheMiddle(collage.stickerView));
		saved = save(collage, collage.stickerView);
		assertEquals(color, saved.getPixel(0, 0));
		assertEquals(color, saved.getPixel(saved.getWidth() - 1, saved.getHeight() - 1));
	}

	@Test
	public void backClosesAnOpenPanelFirstThenAsksBeforeLeaving() throws Exception {
		MixerActivity mixer = start(MixerActivity.class);
		pick(mixer, 300, solid(Color.RED, 200, 200));
		click(mixer, R.id.imgtextureclick);
		View panel = mixer.findViewById(R.id.includetexture);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The first back closes the open texture panel; the second asks with the leave dialog,
		// where No keeps the screen and Yes finishes it.
		mixer.onBackPressed();
		assertEquals(View.GONE, panel.getVisibility());
		assertFalse(mixer.isFinishing());

		mixer.onBackPressed();
		Dialog ask = ShadowDialog.getLatestDialog();
		idle();
		assertEquals("Do you really want to leave this page?",
				((TextView) ask.findViewById(R.id.textview_dialog)).getText().toString());
		ask.findViewById(R.id.imageviewNo).performClick();
		assertFalse(ask.isShowing());
		assertFalse(mixer.isFinishing());
		mixer.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
		assertTrue(mixer.isFinishing());
	}
}
