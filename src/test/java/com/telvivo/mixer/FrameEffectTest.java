/*
 * Robolectric tests of StyleChooserActivity and PhotoEffectActivity, working through the static
 * state the collage home leaves behind. Before each test, a 300 x 200 photo (left half red, right
 * half blue) is placed in AppState.image. The chooser's static selection and tint are reset, the
 * mask result is cleared and the screen height is set. Helpers build the chooser with a tile's
 * extras, press done and build the editor from the intent it started. They read pixels of the
 * editor's final picture relative to its centre, and poll with await while filters, blur and
 * saving run in the background. The tests cover frame lists and tint, the filter popup, the blur
 * slider, text and clip-art stickers, the letter-mask result, saving and leaving.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppSettings;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The frame chooser and the effect editor, started as the collage home starts them: the picked
 * photo (left half red, right half blue) in AppState.image and the tile's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameEffectTest {
	/**
	 * The two halves' colours; assertColor lets each channel differ by up to 7, so these are
	 * compared loosely.
	 */
	private static final int RED = Color.rgb(220, 0, 0), BLUE = Color.rgb(0, 0, 220);

	@Before
	public void pickPhoto() {
		Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(RED);
		Paint paint = new Paint();
		paint.setColor(BLUE);
		new Canvas(photo).drawRect(150, 0, 300, 200, paint);
		AppState.image = photo;
		// Static fields outlive a single test, so they are reset here; selectedIndex 0 is the
		// first frame, and filterColor -1 is the same int as Color.WHITE.
		StyleChooserActivity.selectedIndex = 0;
		StyleChooserActivity.filterColor = -1;
		MaskState.bitmap = null;
		// The tool home, started first, records the screen height.
		AppSettings.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until background work has made the condition true. */
	private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of a 20 ms sleep, about 10 s: the sleep lets background threads run and
		// idle delivers what they posted. The last assert fails if the condition never came true.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static StyleChooserActivity chooser(boolean pipStyle, int pipView) {
		// pipView is always put, but isPIPStyle only when true, so in the other case the screen
		// reads its own default.
		Intent intent = new Intent().putExtra("pipView", pipView);
		if (pipStyle) {
			intent.putExtra("isPIPStyle", true);
		}
		StyleChooserActivity chooser = Robolectric.buildActivity(StyleChooserActivity.class,
				intent).setup().get();
		idle();
		return chooser;
	}

	/** Done on the chooser, then the editor it started. */
	private static PhotoEffectActivity editor(StyleChooserActivity chooser) {
		chooser.findViewById(R.id.doneImage).performClick();
		Intent started = shadowOf(chooser).getNextStartedActivity();
		// Robolectric does not launch the started intent, so the editor is built from that intent
		// by hand.
		PhotoEffectActivity editor = Robolectric.buildActivity(PhotoEffectActivity.class, started)
				.setup().get();
		idle();
		return editor;
	}

	private static Bitmap preview(StyleChooserActivity chooser) {
		// The preview is read as the bitmap of selectedImage's drawable; the cast assumes that
		// drawable is a BitmapDrawable.
		ImageView image = chooser.findViewById(R.id.selectedImage);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	private static void assertColor(int expected, int actual) {
		String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
		// Each of red, green and blue must lie within 7 of the expected value; alpha is not
		// compared.
		assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 8
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 8
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
	}

	/** The pixel at (dx, dy) from the centre of the editor's picture, as it would be saved. */
	private static int pixel(PhotoEffectActivity editor, int dx, int dy) {
		Bitmap shown = editor.stickerView.getFinalBitmap();
		// Offsets are taken from the centre of the composed picture; with the photo split at its
		// middle, dx -40 falls in the red half and dx 40 in the blue half.
		return shown.getPixel(shown.getWidth() / 2 + dx, shown.getHeight() / 2 + dy);
	}

	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// A down and an up at the same point, 50 ms apart, make a tap; idle lets the click
		// handlers that follow run.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	@Test
	public void theChooserShowsPlainFramesForTheBlurTileAndColourFramesWithTintOtherwise() {
		StyleChooserActivity blur = chooser(false, 1);
		GridView grid = blur.findViewById(R.id.gridViewFrames);
		// The blur tile (pipView 1) lists plainFrames and hides the tint button, while the
		// PIP-style and colour tiles list colorFrames with the tint button shown.
		assertEquals(StyleFrames.plainFrames.length, grid.getAdapter().getCount());
		assertEquals(StyleFrames.plainFrames[1], grid.getAdapter().getItem(1));
		assertEquals(View.GONE, blur.findViewById(R.id.imageColor).getVisibility());

		for (StyleChooserActivity other : new StyleChooserActivity[] {chooser(true, 0), chooser(false, 0)}) {
			grid = other.findViewById(R.id.gridViewFrames);
			assertEquals(StyleFrames.colorFrames[1], grid.getAdapter().getItem(1));
			assertEquals(View.VISIBLE, other.findViewById(R.id.imageColor).getVisibility());
		}
	}

	@Test
	public void aTappedFrameIsPreviewedAndThePickedTintRecoloursIt() {
		StyleChooserActivity chooser = chooser(false, 0);
		Bitmap first = preview(chooser);
		GridView grid = chooser.findViewById(R.id.gridViewFrames);
		// Clicking grid position 2 sets the static selectedIndex and redraws the preview with that
		// frame.
		shadowOf(grid).performItemClick(2);
		assertEquals(2, StyleChooserActivity.selectedIndex);
		assertFalse(first.sameAs(preview(chooser)));
		// Tint -1 is white, so the frame's corner at (2, 2) shows white.
		assertColor(Color.WHITE, preview(chooser).getPixel(2, 2));

		chooser.findViewById(R.id.imageColor).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		int[] rgb = {0, 120, 200};
		int i = 0;
		// Walks the dialog's view tree depth-first; the SeekBars met in order receive 0, 120 and
		// 200, which the test expects to be red, green and blue.
		for (View view : views(picker.getWindow().getDecorView())) {
			if (view instanceof SeekBar) {
				((SeekBar) view).setProgress(rgb[i++]);
			}
		}
		// The positive button stores the mixed colour in filterColor and recolours the preview
		// frame with it.
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertColor(Color.rgb(0, 120, 200), StyleChooserActivity.filterColor);
		assertColor(Color.rgb(0, 120, 200), preview(chooser).getPixel(2, 2));
	}

	private static java.util.List<View> views(View root) {
		java.util.List<View> all = new java.util.ArrayList<View>();
		all.add(root);
		// Recursion adds the root, then each child's subtree in order; a view that is not a
		// ViewGroup ends the loop at once.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			all.addAll(views(((ViewGroup) root).getChildAt(i)));
		}
		return all;
	}

	@Test
	public void doneOpensTheEditorWithTheChosenFrameOverThePhoto() {
		// The tint is set before the chooser is built, so the frame it later hands to the editor
		// uses green.
		StyleChooserActivity.filterColor = Color.rgb(0, 200, 0);
		StyleChooserActivity chooser = chooser(false, 0);
		shadowOf((GridView) chooser.findViewById(R.id.gridViewFrames)).performItemClick(2);
		chooser.findViewById(R.id.doneImage).performClick();
		Intent started = shadowOf(chooser).getNextStartedActivity();
		assertEquals(PhotoEffectActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("SelectedFrame", -1));
		// The default given is true, so reading false shows the extra was put explicitly as false.
		assertFalse(started.getBooleanExtra("isPIPStyle", true));
		assertEquals(0, started.getIntExtra("pipView", -1));

		PhotoEffectActivity editor = Robolectric.buildActivity(PhotoEffectActivity.class, started)
				.setup().get();
		idle();
		// The photo in the frame's opening, the frame in the chosen tint at the photo's edge.
		assertColor(RED, pixel(editor, -40, 0));
		assertColor(BLUE, pixel(editor, 40, 0));
		assertColor(Color.rgb(0, 200, 0), pixel(editor, -125, 0));
	}

	@Test
	public void plainFramesKeepTheirColourAndPipStyleShowsThePhotoBehindTheFrame() {
		StyleChooserActivity.filterColor = Color.rgb(0, 200, 0);
		PhotoEffectActivity plain = editor(chooser(false, 1));
		Bitmap frame = android.graphics.BitmapFactory.decodeResource(plain.getResources(),
				StyleFrames.plainFrames[0]);
		// The plain frame keeps its own colour at this point rather than taking the green tint set
		// above.
		assertColor(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 16), pixel(plain, 0, -88));
		// Behind the photo as it opens: the photo blurred at 25, its halves run together in the
		// middle; the blur panel is offered.
		int behind = pixel(plain, -20, -150);
		assertEquals(255, Color.alpha(behind));
		assertTrue(Color.red(behind) > 40 && Color.blue(behind) > 40);
		assertEquals(View.VISIBLE, plain.findViewById(R.id.pipblurLinearBlur).getVisibility());

		PhotoEffectActivity pip = editor(chooser(true, 0));
		// PIP style tints the frame and shows the photo itself, not blurred, behind it: 150 px up
		// and 40 px left is plain red.
		assertColor(Color.rgb(0, 200, 0), pixel(pip, -125, 0));
		assertColor(RED, pixel(pip, -40, -150));
		assertEquals(View.GONE, pip.findViewById(R.id.pipblurLinearBlur).getVisibility());
	}

	@Test
	public void aFilterFromThePopupReplacesThePhotoAndClosesThePopup() throws Exception {
		PhotoEffectActivity editor = editor(chooser(false, 0));
		editor.findViewById(R.id.pipblurLinearEffect).performClick();
		PopupWindow popup = shadowOf(editor.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup list = popup.getContentView().findViewById(R.id.actionList);
		// The popup lists 72 action rows; row 1 is titled Gray.
		assertEquals(72, list.getChildCount());
		assertEquals("Gray", ((TextView) list.getChildAt(1).findViewById(R.id.actionTitle)).getText());
		list.getChildAt(1).performClick();
		// The filter runs in the background behind a progress dialog, so the test waits until that
		// dialog is dismissed.
		await(() -> !editor.progressDialog.isShowing());
		assertFalse(popup.isShowing());
		// getTopBitmap is read as the filtered photo layer: equal channels mean grey, and a red
		// channel above 20 rules out plain black.
		int grey = editor.stickerView.getTopBitmap().getPixel(10, 10);
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));
		assertTrue(Color.red(grey) > 20);

		Bitmap[] looks = new Bitmap[2];
		for (int n = 0; n < 2; n++) {
			editor.findViewById(R.id.pipblurLinearEffect).performClick();
			for (int i = 0; i < list.getChildCount(); i++) {
				// Rows are found by action id, 53 and then 54, not by position; list is the view
				// found in the first popup, reused here.
				if (editor.filterPopup.getActionItem(i).getActionId() == 53 + n) {
					list.getChildAt(i).performClick();
				}
			}
			await(() -> !editor.progressDialog.isShowing());
			looks[n] = editor.stickerView.getTopBitmap();
		}
		// The two filters give different results, and neither equals the original photo.
		assertFalse(looks[0].sameAs(looks[1]));
		assertFalse(looks[0].sameAs(AppState.image));
	}

	@Test
	public void theBlurSliderSetsTheBlurOfTheBackground() throws Exception {
		PhotoEffectActivity editor = editor(chooser(false, 1));
		editor.findViewById(R.id.pipblurLinearBlur).performClick();
		assertEquals(View.VISIBLE, editor.blurSeekBar.getVisibility());
		// At the default blur, blue has spread to this spot, 20 px left of the middle line.
		assertTrue(Color.blue(pixel(editor, -20, -190)) > 40);
		editor.blurSeekBar.setProgress(2);
		// Above the photo, less blur: left of the middle the red half alone.
		await(() -> Color.blue(pixel(editor, -20, -190)) < 8);
		assertColor(RED, pixel(editor, -150, -190));
	}

	@Test
	public void aTextStickerIsDrawnInTheChosenColourAndEmptyTextIsRefused() {
		PhotoEffectActivity editor = editor(chooser(false, 0));
		editor.findViewById(R.id.pipblurLinearText).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.imgtextdones).performClick();
		// Done with no text is refused with a toast, and the dialog stays open.
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		// Each tool button opens its own panel alone.
		int[] buttons = {R.id.imgfont, R.id.imgtexture, R.id.imgcolor};
		int[] panels = {R.id.gridviewfont, R.id.girdviewfreecolor, R.id.gridviewcolor};
		for (int b = 0; b < 3; b++) {
			dialog.findViewById(buttons[b]).performClick();
			for (int p = 0; p < 3; p++) {
				assertEquals(p == b, dialog.findViewById(panels[p]).getVisibility() == View.VISIBLE);
			}
		}
		GridView colours = dialog.findViewById(R.id.gridviewcolor);
		// Lets the grid lay out its cells, so that child 4 exists before it is clicked.
		idle();
		// The same textColors entry serves as the cell's view id and as the expected text colour.
		colours.getChildAt(4).findViewById(StickerSets.textColors[4]).performClick();
		assertEquals(StickerSets.textColors[4], editor.customEditText.getCurrentTextColor());

		editor.customEditText.setText("HELLO HELLO");
		dialog.findViewById(R.id.imgtextdones).performClick();
		idle();
		assertFalse(dialog.isShowing());
		int inColour = 0;
		Bitmap shown = editor.stickerView.getFinalBitmap();
		// Counts pixels on the middle row that exactly match the chosen colour; more than 10 shows
		// the text was drawn there.
		for (int x = 0; x < shown.getWidth(); x++) {
			inColour += shown.getPixel(x, shown.getHeight() / 2) == StickerSets.textColors[4] ? 1 : 0;
		}
		assertTrue(inColour > 10);
	}

	@Test
	public void aClipArtStickerFromACategoryIsAddedAndRemovedAfterYes() {
		PhotoEffectActivity editor = editor(chooser(false, 0));
		// The pixel before any sticker is added: the red photo, 40 px left of centre.
		int before = pixel(editor, -40, 0);
		editor.findViewById(R.id.pipblurLinearSticker).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.imgstickerlove).performClick();
		GridView grid = dialog.findViewById(R.id.gridviewstickers);
		assertEquals(StickerSets.loveStickers.length, grid.getAdapter().getCount());
		idle();
		// Clicking the first love sticker closes the dialog and places the sticker over the
		// sampled spot.
		grid.getChildAt(0).findViewById(StickerSets.loveStickers[0]).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNotEquals(before, pixel(editor, -40, 0));

		// A tap on it asks; No keeps it, Yes removes it.
		View view = editor.stickerView;
		// A tap on the sticker opens a yes/no dialog instead of removing it at once.
		tap(view, view.getWidth() / 2f - 40, view.getHeight() / 2f);
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.imageviewNo).performClick();
		assertNotEquals(before, pixel(editor, -40, 0));
		tap(view, view.getWidth() / 2f - 40, view.getHeight() / 2f);
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
		idle();
		// After yes, the sticker is gone and the pixel matches its earlier value exactly.
		assertEquals(before, pixel(editor, -40, 0));
	}

	@Test
	public void theLetterMaskResultIsAddedAsASticker() {
		PhotoEffectActivity editor = editor(chooser(false, 0));
		editor.findViewById(R.id.pipblurLinearphotoText).performClick();
		Intent started = shadowOf(editor).getNextStartedActivity();
		assertEquals(LetterMaskActivity.class.getName(), started.getComponent().getClassName());
		// The test plays the letter-mask screen's part: it stores a 60 x 40 yellow bitmap in
		// MaskState.bitmap and returns RESULT_OK with no data, and the editor shows it as a
		// sticker at the centre.
		MaskState.bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		MaskState.bitmap.eraseColor(Color.YELLOW);
		shadowOf(editor).receiveResult(started, Activity.RESULT_OK, null);
		idle();
		assertEquals(Color.YELLOW, pixel(editor, 0, 0));
	}

	@Test
	public void saveWritesAPngAndOpensCreations() throws Exception {
		PhotoEffectActivity editor = editor(chooser(false, 0));
		editor.findViewById(R.id.pipblurLinearSave).performClick();
		// Save first asks for confirmation; yes starts the save in the background.
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
		// peek leaves the intent in the queue, so getNextStartedActivity can still read it.
		await(() -> shadowOf(editor).peekNextStartedActivity() != null);
		assertEquals(CreationsActivity.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "dcim/" + SharedState.albumFolder)
				.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		Bitmap png = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
		assertNotNull(png);
		// The saved PNG shows the red half 40 px left of its centre.
		assertColor(RED, png.getPixel(png.getWidth() / 2 - 40, png.getHeight() / 2));
	}

	@Test
	public void backAsksBeforeLeaving() {
		PhotoEffectActivity editor = editor(chooser(false, 0));
		// Back opens a confirmation dialog instead of finishing; No keeps the screen, and Yes
		// finishes it.
		editor.onBackPressed();
		assertFalse(editor.isFinishing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Do you really want to leave this page?",
				((TextView) dialog.findViewById(R.id.textview_dialog)).getText().toString());
		dialog.findViewById(R.id.imageviewNo).performClick();
		assertFalse(editor.isFinishing());
		editor.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
		assertTrue(editor.isFinishing());
	}
}
