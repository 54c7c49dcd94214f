/*
 * Builds a square photo composition: a blurred copy of the chosen photo as background, the photo
 * itself, a mask view holding a shaped cut-out of the blurred photo with a coloured glow, and a
 * sticker view that takes stickers and letter images. onCreate opens an image chooser straight
 * away, and onActivityResult routes the results of the chooser, the effect screen and the letter
 * screen back into the views. Picture state is shared through the static AppState fields
 * (photoBitmap, effectBitmap, maskedBitmap, awaitingResult) and MaskState.bitmap. Some calls
 * depend on order: onColorChosen needs applyMaskTexture to have run, onStickerChosen needs
 * showStickerDialog, and the text callbacks need showTextDialog, because those methods create the
 * views and bitmaps the callbacks use.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileNotFoundException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppSettings;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CustomEditText;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.DecodeHostActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handles toolbar taps in onClick by view id, and receives choices for texture, colour, font,
 * sticker and text colours through the SelectionListener callbacks.
 */
public class PhotoEditorActivity extends Activity implements View.OnClickListener, SelectionListener {
	static final String TAG = PhotoEditorActivity.class
			.getSimpleName();

	/**
	 * Path of the current photo. Results 101 and 300 set it, and it is passed on as the
	 * "inputpath" extra to the effect screen. It is static, so every instance shares it.
	 */
	public static String imagePath;
	/**
	 * Filled in onCreate. The results of requests 101 and 300 use it as the target size when they
	 * load the sampled bitmap.
	 */
	private Point displaySize;
	Bitmap previewBitmap;
	ImageView previewView, keyboardButton, fontButton, colorButton,
			textureButton, alignButton, doneButton, maskView;
	CustomEditText textEditor;
	Dialog textDialog;
	/**
	 * The square canvas that stickers and letter images are added to; saving captures exactly what
	 * this view draws.
	 */
	StickerView123 stickerView;
	private View texturePanel, stickerPanel, stylePanel;
	private PaddedImageView photoView;
	/**
	 * Last background colour applied to the text editor, or Color.TRANSPARENT after the clear
	 * entry is chosen.
	 */
	int textBackgroundColor;

	ProgressDialog progressDialog;
	private SeekBar blurSeekBar;
	private Dialog stickerDialog;
	private GridView stickerGrid;
	StickerAdapter stickerAdapter;
	GridView fontGrid, colorGrid, freeColorGrid;
	FontAdapter fontAdapter;
	TextColorAdapter colorAdapter;
	TextBackgroundAdapter freeColorAdapter;
	LinearLayout textColorLayout;
	private SeekBar opacitySeekBar;
	int textAlignmentMode = 1;
	private InterstitialAd interstitialAd;

	/**
	 * Asset-relative font paths, in the same form that onFontChosen passes to
	 * Typeface.createFromAsset. Asset lookups match names exactly, so the mixed-case extensions
	 * must stay as written.
	 */
	String[] fontPaths = { "fonts/hellofont1.ttf", "fonts/hellofont2.otf",
			"fonts/hellofont3.TTF", "fonts/hellofont4.otf",
			"fonts/hellofont5.ttf", "fonts/hellofont6.otf",
			"fonts/hellofont7.TTF", "fonts/hellofont8.ttf",
			"fonts/hellofont9.ttf", "fonts/hellofont10.ttf",
			"fonts/hellofont11.otf", "fonts/hellofont12.ttf",
			"fonts/hellofont13.ttf", "fonts/hellofont14.otf",
			"fonts/hellofont15.ttf", "fonts/hellofont16.ttf",
			"fonts/hellofont17.ttf", "fonts/hellofont18.otf",
			"fonts/hellofont19.ttf", "fonts/hellofont20.ttf",
			"fonts/hellofont21.ttf", "fonts/hellofont22.ttf",
			"fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
			"fonts/hellofont25.otf", "fonts/hellofont26.ttf",
			"fonts/hellofont27.ttf", "fonts/hellofont28.ttf",
			"fonts/hellofont29.otf", "fonts/hellofont30.otf",
			"fonts/hellofont31.ttf", "fonts/hellofont32.ttf",
			"fonts/hellofont33.otf", "fonts/hellofont34.otf",
			"fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
			"fonts/hellofont37.ttf", "fonts/hellofont38.ttf" };

	/**
	 * This is the glow colour for the mask. onColorChosen changes it.
	 */
	private int shadowColor = Color.WHITE;

	/**
	 * The 400 is only a default; onCreate replaces it with the display width before any layout
	 * uses it.
	 */
	private int screenWidth = 400;

	/**
	 * Mask drawable currently applied. It is reused when a new photo arrives through request 300,
	 * so the chosen shape survives a photo change.
	 */
	int textureResId = R.drawable.whitenone;
	boolean firstRun = true;
	boolean busy = false;
	/**
	 * Blur radius for the mask texture. It starts at 25, matching the initial progress onCreate
	 * gives the blur seek bar.
	 */
	int blurRadius = 25;

	/**
	 * Renders a view into a new ARGB_8888 bitmap. A view that has never been measured (height 0 or
	 * less) is measured with UNSPECIFIED specs so it takes its natural size, laid out at the
	 * origin and then drawn. A view that is already measured keeps its size and bounds.
	 * Bitmap.createBitmap throws if the resulting width or height is 0.
	 */
	public static Bitmap captureView(View v) {
		Bitmap b;
		if (v.getMeasuredHeight() <= 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
					Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		} else {
			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}
		return b;
	}
	
	/**
	 * Display.getSize exists only from API 13. On older platforms the call throws
	 * NoSuchMethodError, and the deprecated getWidth and getHeight fill the point instead.
	 */
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * The token comes from the window the given view is attached to, so the view must be one that
	 * is on screen.
	 */
	public static void hideKeyboard(Context context, View editText) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Saves the captured picture with PhotoEditorSaveTask; PhotoEditorSaveConfirmClickListener calls it.
	 */
	static void saveImage(PhotoEditorActivity editor, Bitmap image) throws FileNotFoundException {
		new PhotoEditorSaveTask(editor, editor, image).execute();
	}

	/**
	 * Draws stickerView at its current laid-out width and height, which gives the picture that is
	 * saved. Before layout the size is 0, and createBitmap throws; onClick's save branch catches
	 * that.
	 */
	final Bitmap captureSticker() {
		final Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(),
				stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		stickerView.draw(canvas);
		return bitmap;
	}

	/**
	 * Hides at most one panel per call, checking texture, sticker and style in that order. When
	 * none is showing, it falls through to the default Activity back behaviour, which finishes
	 * without the exit dialog that onBackPressed shows.
	 */
	private void closeOpenPanel()
	{
		if (texturePanel.isShown()) {
			texturePanel.setVisibility(View.GONE);
		} else if (stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);
		} else if (stylePanel.isShown()) {
			stylePanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
	
	/**
	 * Shows the interstitial when one is ready. Otherwise it starts a load, so a later call can
	 * show it.
	 */
	final void showInterstitial() {
		if ((interstitialAd != null) && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * A request is sent only when no ad is already loaded, which avoids replacing a ready ad.
	 * interstitialAd must exist first; onCreate creates it just before its first call here.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Builds a new fullscreen dialog on every call, so the tab fields below always refer to the
	 * latest dialog. The grid starts on the emoji set, and the adapter gets this activity as its
	 * listener, so a tap ends in onStickerChosen, which adds the sticker and dismisses this
	 * dialog.
	 */
	private void showStickerDialog()
	{
		stickerDialog = new Dialog(PhotoEditorActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.c9523);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
		stickerAdapter = new StickerAdapter(PhotoEditorActivity.this, R.layout.c9529, StickerSets.emojiStickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		stickerEmojiView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
		stickerSnapView = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
		stickerLoveView = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
		stickerEmoticonView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
		stickerFoodView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
		stickerFlowerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
		stickerHandView = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
		stickerComicView = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
		stickerVectorView = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
		stickerFlagView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
		stickerFestivalView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

		stickerEmojiView.setOnClickListener(new PhotoEditorEmojiTabClickListener(this));
		stickerSnapView.setOnClickListener(new PhotoEditorSnapTabClickListener(this));
		stickerLoveView.setOnClickListener(new PhotoEditorLoveTabClickListener(this));
		stickerEmoticonView.setOnClickListener(new PhotoEditorEmoticonTabClickListener(this));
		stickerFoodView.setOnClickListener(new PhotoEditorFoodTabClickListener(this));
		stickerFlowerView.setOnClickListener(new PhotoEditorFlowerTabClickListener(this));
		stickerHandView.setOnClickListener(new PhotoEditorHandTabClickListener(this));
		stickerComicView.setOnClickListener(new PhotoEditorComicTabClickListener(this));
		stickerVectorView.setOnClickListener(new PhotoEditorVectorTabClickListener(this));
		stickerFlagView.setOnClickListener(new PhotoEditorFlagTabClickListener(this));
		stickerFestivalView.setOnClickListener(new PhotoEditorFestivalTabClickListener(this));
		
		stickerDialog.show();
	}
	/**
	 * Builds a new fullscreen text dialog on every call and reassigns textEditor, opacitySeekBar
	 * and the grids, so the text callbacks act on the most recent dialog. The tool area is sized
	 * to half the screen height, and the soft keyboard is forced open at the end.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(PhotoEditorActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.c9532);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();
		RelativeLayout textGrid =(RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
		textGrid.getLayoutParams().height=AppSettings.screenHeight/2;
		keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
		fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
		colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
		textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
		alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
		doneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
		textEditor = (CustomEditText) textDialog.findViewById(R.id.customedittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
		colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
		freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
		textColorLayout = (LinearLayout) textDialog	.findViewById(R.id.lintextcolor);
		opacitySeekBar = (SeekBar) textDialog	.findViewById(R.id.seektextopocity);
		textEditor.setGravity(Gravity.CENTER);
		opacitySeekBar.setOnSeekBarChangeListener(new BackgroundAlphaSeekListener(PhotoEditorActivity.this));
		doneButton.setOnClickListener(new PhotoEditorTextDoneClickListener(PhotoEditorActivity.this));
		textureButton.setOnClickListener(new PhotoEditorTextureTabClickListener(PhotoEditorActivity.this));
		alignButton.setOnClickListener(new TextAlignCycleClickListener(PhotoEditorActivity.this));
		colorButton.setOnClickListener(new PhotoEditorColorTabClickListener(PhotoEditorActivity.this));
		fontButton.setOnClickListener(new PhotoEditorFontTabClickListener(PhotoEditorActivity.this));
		keyboardButton.setOnClickListener(new KeyboardToggleClickListener(PhotoEditorActivity.this));
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public Bitmap blurBitmap(Bitmap bitmap, float radius) {
		return ImageEffects.applyBlur(this, bitmap, radius);
	}

	/**
	 * Returns a bitmap the size of the mask: a blurred halo in strokeColor with the mask drawn
	 * over it. extractAlpha with the 8-pixel blur filter gives an alpha-only copy of the mask's
	 * shape spread by the blur. offsetXY receives where that copy's top-left sits relative to the
	 * mask, negative when the blur spreads past the edge. Halo pixels outside the mask's bounds
	 * are clipped.
	 */
	public Bitmap createGlowBitmap(Bitmap mask, int strokeColor) {
		Bitmap resultBitmap = Bitmap.createBitmap(mask.getWidth(),
				mask.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas glowingCanvas = new Canvas(resultBitmap);
		glowingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		// 1. Draw in mask the outline (stroke)
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(8.0f);
		paint.setColor(strokeColor);
		paint.setMaskFilter(new BlurMaskFilter(8.0f, Blur.NORMAL));
		int[] offsetXY = new int[2];
		Bitmap extractedAlpha = mask.extractAlpha(paint, offsetXY);

		// 2. Paint extra glow around stroke.
		Paint extraBlur = new Paint();
		extraBlur.setStyle(Style.STROKE);
		extraBlur.setStrokeWidth(8.0f);
		extraBlur.setColor(strokeColor);
		// An alpha-only bitmap is drawn in the paint's colour, which is how the halo takes
		// strokeColor.
		glowingCanvas.drawBitmap(extractedAlpha, offsetXY[0], offsetXY[1], extraBlur);
		// The alpha copy is only needed for this one draw, so it is recycled here. The mask is not
		// recycled, because the caller keeps it.
		extractedAlpha.recycle();
		// Drawing the sharp cut-out last covers the halo inside the shape, so the glow shows only
		// around its edges.
		glowingCanvas.drawBitmap(mask, 0, 0, null);

		return resultBitmap;
	}

	@Override
	public void onTextureChosen(int maskId) {
		// maskId is a drawable resource id. It is kept so that a newly picked photo (request 300)
		// gets the same mask again.
		textureResId = maskId;
		// Blurs the full photo again on every choice, using the current blurRadius, so
		// AppState.photoBitmap must already be loaded.
		Bitmap texture = blurBitmap(AppState.photoBitmap, blurRadius);
		applyMaskTexture(maskView, maskId, texture);
	}

	/**
	 * The output takes the decoded size of the mask drawable, not the photo's size. The texture is
	 * asked for at exactly the mask's width and height in CROP mode, so the two line up pixel for
	 * pixel at (0,0).
	 */
	@SuppressLint("NewApi")
	public void applyMaskTexture(ImageView view, int textureResId,
			Bitmap texture) {
		Bitmap source;
		Bitmap mask = null;
		Bitmap processedBitmap;
		Bitmap maskedBitmap;

		mask = BitmapFactory.decodeResource(getResources(), textureResId);
		maskedBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Config.ARGB_8888);
		source = BitmapScaler.scale(texture,
				mask.getWidth(), mask.getHeight(), ScaleMode.CROP);
		maskedBitmap.setHasAlpha(true);
		Canvas maskCanvas = new Canvas(maskedBitmap);
		Paint paint = new Paint();
		paint.setStrokeWidth(10);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
		maskCanvas.drawBitmap(source, 0, 0, null);
		// DST_ATOP keeps the texture's colour and takes the mask's alpha. For an opaque texture
		// pixel, a mask alpha of 0 leaves it transparent and a mask alpha of 255 leaves it
		// unchanged, which cuts the blurred photo to the mask's shape.
		maskCanvas.drawBitmap(mask, 0, 0, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		Paint paint1 = new Paint();
		paint1.setColor(Color.WHITE);
		paint1.setStrokeWidth(10);
		paint1.setDither(true);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeJoin(Paint.Join.ROUND);
		paint1.setStrokeCap(Paint.Cap.ROUND);
		paint1.setPathEffect(new PathEffect());
		paint1.setAntiAlias(true);
		Canvas c = new Canvas(maskedBitmap);
		c.drawBitmap(maskedBitmap, 0, 0, paint1);
		processedBitmap = maskedBitmap;

		// The glow uses shadowColor, so a colour picked earlier with onColorChosen carries over to
		// a new mask or a new photo.
		Bitmap out = createGlowBitmap(processedBitmap, shadowColor);
		view.setImageBitmap(out);
		// The cut-out is stored without the glow so that onColorChosen can redraw it in a new glow
		// colour without decoding and blurring again.
		AppState.maskedBitmap = processedBitmap;
	}

	/**
	 * The item's string form is used as an asset path. createFromAsset throws a RuntimeException
	 * if no font exists there. textEditor comes from showTextDialog.
	 */
	@Override
	public void onFontChosen(Object item)
	{
		final Typeface tf = Typeface.createFromAsset(getAssets(), item.toString());
		textEditor.setTypeface(tf);
	}

	@Override
	public void onColorChosen(int color)
	{
		// The colour is kept so that later mask changes use the same glow. This needs
		// AppState.maskedBitmap, which only applyMaskTexture sets.
		shadowColor = color;
		Bitmap out = createGlowBitmap(AppState.maskedBitmap, color);
		maskView.setImageBitmap(out);
	}

	@Override
	public void onStickerChosen(int stickerResId)
	{
		// stickerResId is a drawable resource id. stickerDialog must already exist, and only
		// showStickerDialog creates it.
		Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), stickerResId);
		// The chosen drawable is wrapped as a sticker and added to the canvas. The dialog is
		// dismissed only while it is still showing.
		stickerView.addSticker(new DrawableSticker(drawable));
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Any other colour is applied to the editor text at once. The picker starts at red, and its
	 * listener receives the colour picked there.
	 */
	@Override
	public void onTextColorChosen(int color) {
		// this colour entry opens the colour picker instead of being applied
		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(PhotoEditorActivity.this, Color.RED, true, new PhotoEditorTextColorPickerListener(PhotoEditorActivity.this));
			colorPickerDialog.show();
		} else {
			textEditor.setTextColor(color);
		}
	}

	/**
	 * The picker entry is checked first. The same "#123123" value that opens the picker in
	 * onTextColorChosen clears the background here. In all three branches the opacity bar is reset
	 * to 255, so a new background starts fully opaque.
	 */
	@Override
	public void onTextBackgroundChosen(int color)
	{
		// "#f2f1f0" opens the colour picker, "#123123" clears the background
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(
					PhotoEditorActivity.this, Color.RED, true,
					new PhotoEditorBackgroundColorPickerListener(PhotoEditorActivity.this));
			colorPickerDialog.show();
		} else if (Color.parseColor("#123123") == color) {
			textBackgroundColor = Color.TRANSPARENT;
			textEditor.setBackgroundColor(Color.TRANSPARENT);
		} else {
			textBackgroundColor = color;
			textEditor.setBackgroundColor(color);
		}
		opacitySeekBar.setProgress(255);
	}

	/**
	 * A cancel while awaitingResult is true finishes the activity. Only onCreate sets that flag
	 * before its launch, and every other launch clears it, so only backing out of the first photo
	 * pick closes the editor. OK results are then routed by request code, and any other result
	 * code sets RESULT_CANCELED for this activity's own caller.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
	{
		if (resultCode == RESULT_CANCELED && AppState.awaitingResult) {
			AppState.awaitingResult = false;
			finish();
		}

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Result from DecodeHostActivity. The new image goes to photoView and
			// AppState.effectBitmap only, so the blurred preview and the mask still come from the
			// earlier AppState.photoBitmap.
			case 101:
				try {
					// A null intent, missing extras or a failed load throws here; the exception is
					// printed and the current photo stays.
					Bundle extras = imageReturnedIntent.getExtras();
					String path = extras.getString("savepath");

					if (path != null) {
						imagePath = path;
						Bitmap bitmap = ImageUtils.loadSampledBitmap(this, displaySize.x, displaySize.y,
								true, null, imagePath);
						AppState.effectBitmap = bitmap;
						photoView.setImageBitmap(bitmap);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Result from LetterMaskActivity. The image it leaves in MaskState.bitmap is added to
			// the canvas as a new sticker.
			case 500:
				try {
					BitmapDrawable drawable = new BitmapDrawable(
							getResources(),
							MaskState.bitmap);
					final DrawableSticker sticker = new DrawableSticker(drawable);
					stickerView.addSticker(sticker);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 300:
				if (resultCode == RESULT_OK) {
					if (imageReturnedIntent != null) {
						// A Uri that cannot be turned into a file path is ignored, and the current
						// photo and its path stay.
						String picked = UriPathResolver.getPath(this,
								imageReturnedIntent.getData());
						if (picked != null) {
							imagePath = picked;
							Bitmap bitmap = ImageUtils.loadSampledBitmap(this, displaySize.x, displaySize.y,
									true, null, imagePath);
							AppState.photoBitmap = bitmap;
							photoView.setImageBitmap(bitmap);
							// The background preview always uses a fixed radius of 25, while the
							// mask texture uses blurRadius and the stored textureResId. So a new
							// photo gets the shape chosen earlier, and its glow colour too.
							previewBitmap = blurBitmap(AppState.photoBitmap, 25);
							previewView.setImageBitmap(previewBitmap);
							Bitmap texture = blurBitmap(AppState.photoBitmap, blurRadius);
							applyMaskTexture(maskView, textureResId, texture);
						}
					}
				}
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}
	/**
	 * Tab views of the sticker dialog, reassigned each time showStickerDialog runs.
	 */
	private ImageView stickerEmojiView, stickerSnapView, stickerLoveView, stickerEmoticonView, stickerFoodView, stickerFlowerView, stickerHandView, stickerComicView, stickerVectorView, stickerFlagView, stickerFestivalView;
	/**
	 * Back first closes one open panel, in the same order as closeOpenPanel. With no panel open,
	 * it asks for confirmation in a dialog that touches outside cannot dismiss, instead of
	 * finishing at once.
	 */
	@SuppressLint("InflateParams") @Override
	public void onBackPressed() {
		if (texturePanel.isShown())
		{
			texturePanel.setVisibility(View.GONE);
		} else if (stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);

		} else if (stylePanel.isShown()) {
			stylePanel.setVisibility(View.GONE);
		}
		else
		{
			final Dialog dialogExit = new Dialog(PhotoEditorActivity.this);
			dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogExit.setContentView(R.layout.savingalert);
			dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable( android.graphics.Color.TRANSPARENT));
			
			dialogExit.setCanceledOnTouchOutside(false);
			TextView messageView=(TextView)dialogExit.findViewById(R.id.textview_dialog);
			messageView.setText("Do you really want to leave this page?");
			
			Button quitButton = (Button)dialogExit.findViewById(R.id.imageviewYes);
			Button cancelButton = (Button)dialogExit.findViewById(R.id.imageviewNo);
			quitButton.setOnClickListener(new ExitConfirmClickListener(PhotoEditorActivity.this, dialogExit));
			cancelButton.setOnClickListener(new DialogDismissClickListener(PhotoEditorActivity.this, dialogExit));

			dialogExit.show();
		}
	}
	
	/**
	 * Dispatches toolbar taps by view id. Opening any panel or dialog first hides the other
	 * panels, so at most one panel shows at a time. The texture and style buttons toggle their
	 * panel. The sticker button opens the sticker dialog rather than the sticker panel. Every
	 * branch that launches another screen clears awaitingResult, so cancelling that screen returns
	 * here instead of closing the editor.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v)
	{

		if (v.getId() == R.id.imgtextureclick)
		{
			if (texturePanel.getVisibility() == View.VISIBLE)
			{
				texturePanel.setVisibility(View.GONE);
			} else {
				texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.VISIBLE);
			}
		} 
		else if (v.getId() == R.id.imgstickerclick) 
		{
			if (stickerPanel.getVisibility() == View.VISIBLE)
			{
				stickerPanel.setVisibility(View.GONE);
			} else {
				texturePanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				showStickerDialog();
			}
		} 
		else if (v.getId() == R.id.imgtextclick) 
		{
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			showTextDialog();
		} 
		else if (v.getId() == R.id.imgsaveclick) 
		{
			try {
				// The view is locked before it is captured. No in the dialog unlocks it, and so
				// does onRestart when this screen comes back to the front.
				stickerView.setLocked(true);
				Bitmap labelBitmap = captureSticker();
				if (labelBitmap != null) 
				{
					final Dialog saveDialog = new Dialog(this);
					saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					saveDialog.setContentView(R.layout.savingalert);
					saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable( android.graphics.Color.TRANSPARENT));
					saveDialog.setCanceledOnTouchOutside(false);
					
					Button save = (Button) saveDialog.findViewById(R.id.imageviewYes);
					Button noSave = (Button) saveDialog.findViewById(R.id.imageviewNo);
					save.setOnClickListener(new PhotoEditorSaveConfirmClickListener(PhotoEditorActivity.this, saveDialog));
					noSave.setOnClickListener(new PhotoEditorSaveCancelClickListener(PhotoEditorActivity.this, saveDialog));

					saveDialog.show();
				} else {
					Toast.makeText(this, "Something Wrong Please Try Again !!!",Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		} 
		else if (v.getId() == R.id.imgeffectclick) 
		{
			// Sends the current photo path to the effect screen; its result returns as request
			// 101.
			AppState.awaitingResult = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			Intent intent = new Intent(this, DecodeHostActivity.class);
			intent.putExtra("inputpath", imagePath);
			startActivityForResult(intent, 101);
		} 
		else if (v.getId() == R.id.imgphototext) 
		{
			AppState.awaitingResult = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			Intent intent = new Intent(this, LetterMaskActivity.class);
			// The letter screen's image comes back through MaskState.bitmap as request 500.
			this.startActivityForResult(intent, 500);
		}
		else if (v.getId() == R.id.imgclickShape) 
		{
			if (stylePanel.getVisibility() == View.VISIBLE) 
			{
				stylePanel.setVisibility(View.GONE);
			} 
			else 
			{
				texturePanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
			}
		}
		else if (v.getId() == R.id.imgclgclick) 
		{
			Intent intent = null;
			AppState.awaitingResult = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			// Below KitKat, ACTION_GET_CONTENT is used. From KitKat on, ACTION_OPEN_DOCUMENT with
			// CATEGORY_OPENABLE offers only content that can be opened as a stream.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				intent = new Intent(Intent.ACTION_GET_CONTENT);
			} else {
				intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
			}
			intent.setType("image/*");
			// Same chooser as in onCreate, but with awaitingResult cleared, so cancelling keeps
			// the current photo and does not finish.
			startActivityForResult(Intent.createChooser(intent, "Select Picture"),300);
		}
	}

	/**
	 * Public with a single View parameter, the signature that an android:onClick layout attribute
	 * needs.
	 */
	public void onClickBack(View view) {
		closeOpenPanel();
	}

	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k753_11);
		
		try {
			MobileAds.initialize(this,getString(R.string.APPID));
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}
		
		
		// Set before the first launch, so cancelling this pick finishes the editor; see
		// onActivityResult.
		AppState.awaitingResult = true;
		Intent intent = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		} else {
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "Select Picture"),300);
		
		interstitialAd = new InterstitialAd(PhotoEditorActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new PhotoEditorAdClosedListener(PhotoEditorActivity.this));
		loadInterstitial();
		
		final WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		displaySize = getDisplaySize(window.getDefaultDisplay());
		stickerView = (StickerView123) findViewById(R.id.sticker_view);
		stickerView.setBackgroundColor(Color.WHITE);
		stickerView.setLocked(false);
		stickerView.setConstrained(true);

		texturePanel = findViewById(R.id.includetexture);
		stickerPanel = findViewById(R.id.includesticker);
		stylePanel = findViewById(R.id.includestyle);
		
		texturePanel.setVisibility(View.GONE);
		stickerPanel.setVisibility(View.GONE);
		stylePanel.setVisibility(View.GONE);
		
		previewView = (ImageView) findViewById(R.id.imageView1);
		photoView = (PaddedImageView) findViewById(R.id.imageView6);
		maskView = (ImageView) findViewById(R.id.img_mask);
		// Built from the photo already in AppState, before the chooser returns.
		previewBitmap = blurBitmap(AppState.photoBitmap, 25);
		photoView.setOnTouchListener(new ConsumeTouchListener(PhotoEditorActivity.this));
		photoView.setOnTouchListener(new DragTouchListener());
		previewView.setImageBitmap(previewBitmap);
		photoView.setImageBitmap(AppState.photoBitmap);

		// Both the preview and the sticker view are made square with a side equal to the screen
		// width. For example, a 1080-pixel-wide display gives two 1080×1080 views.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		previewView.getLayoutParams().width = screenWidth;
		previewView.getLayoutParams().height = screenWidth;

		stickerView.getLayoutParams().width = screenWidth;
		stickerView.getLayoutParams().height = screenWidth;

		// Progress 25 matches the starting blurRadius.
		blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
		blurSeekBar.setProgress(25);
		blurSeekBar.setOnSeekBarChangeListener(new PhotoEditorBlurSeekListener(PhotoEditorActivity.this));
		stickerView.setOnStickerOperationListener(new PhotoEditorStickerEventListener(PhotoEditorActivity.this));

		LinearLayout textureStrip = (LinearLayout) findViewById(R.id.linear_frame);

		// Fills the texture and colour thumbnail strips once the views they feed exist.
		ThumbnailBuilder.populateTextures(PhotoEditorActivity.this, textureStrip, this, 55);

		LinearLayout colorStrip = (LinearLayout) findViewById(R.id.linear_frame123);
		ThumbnailBuilder.populateColors(this, colorStrip, this, 55);

	}
	
	/**
	 * adView is null-checked because initialization failures are swallowed, and the field may
	 * never have been assigned.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {

		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Unlocks the sticker canvas that the save branch locked, so editing works again when the user
	 * returns from another screen.
	 */
	@Override
	protected void onRestart() {
		if (stickerView != null) {
			stickerView.setLocked(false);
		}
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Banner view for ads. It is assigned inside onCreate's try block, so it can stay null, and
	 * each lifecycle method checks for that.
	 */
	private AdView adView;
	}
