/*
 * Lets the user build a picture from a chosen background image with stickers, text and images from
 * other screens layered on top, and then save the result. onCreate opens an image picker at once,
 * prepares an interstitial ad, measures the screen, and wires three tool panels that start hidden.
 * Results from the picker (300), the effect screen (101), the letter mask screen (500) and request
 * 600 arrive in onActivityResult. It loads screen-sized bitmaps into the shared AppState fields
 * and either sets them as the background or adds them as stickers. Adapter picks come back through
 * the SelectionListener callbacks, and saving locks the sticker view, renders it to a bitmap and
 * asks for confirmation in a dialog.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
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
import android.view.View.OnClickListener;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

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
 * Acts as the click handler for the toolbar, which onClick splits by view id, and as the
 * SelectionListener that texture, color, font, sticker and text adapters call back into.
 */
public class MixerActivity extends Activity implements OnClickListener, SelectionListener {

	/**
	 * Path of the current background image, kept static so it is shared across instances. It is
	 * handed to the effect screen as "inputpath" and replaced whenever a new image is loaded.
	 */
	public static String savedPath;
	/**
	 * Together with texturePanel these are the tool panels; onClick hides the others whenever it
	 * opens one, so normally at most one is visible.
	 */
	private View stickerPanel, stylePanel;
	static final String TAG = MixerActivity.class.getSimpleName();
	
	/**
	 * Filled in onCreate from the default display; it sizes every loaded background bitmap and
	 * every solid color background.
	 */
	private Point screenSize;
	/**
	 * Holds every sticker added to the picture; what it draws is exactly what getCanvasBitmap
	 * captures for saving.
	 */
	StickerView123 stickerView;
	/**
	 * Shows AppState.currentBitmap, replaced by texture, color, picker and effect results.
	 */
	private BackgroundImageView backgroundView;

	ImageView keyboardButton;

	ImageView fontButton;

	ImageView colorButton;

	ImageView textureButton;

	ImageView alignButton;

	ImageView doneButton;

	CustomEditText textEditText;

	Dialog textDialog;

	GridView fontGrid;

	FontAdapter fontAdapter;

	TextColorAdapter colorAdapter;

	GridView colorGrid;

	TextBackgroundAdapter freeColorAdapter;

	GridView freeColorGrid;

	LinearLayout textColorLayout;

	private SeekBar opacitySeekBar;

	/**
	 * Base text background color before any opacity change; the opacity seek bar is reset to full
	 * each time this changes.
	 */
	int textBackgroundColor;	

	private GridView stickerGrid;

	StickerAdapter stickerAdapter;

	private Dialog stickerDialog;

	private ImageView stickerEmojiView;

	private ImageView stickerSnapView;

	private ImageView stickerLoveView;

	private ImageView stickerEmoticonView;

	private ImageView stickerFoodView;

	private ImageView stickerFlowerView;

	private ImageView stickerHandView;

	private ImageView stickerComicView;

	private ImageView stickerVectorView;

	private ImageView stickerFlagView;

	private ImageView stickerFestivalView;	

	/**
	 * Returns a new bitmap with a solid white margin of borderWidth pixels on every side, using
	 * the source's config. For example, a 100x80 source with borderWidth 10 gives a 120x100
	 * result with the source drawn at (10, 10).
	 */
	private Bitmap addBorder(Bitmap resource, int borderWidth) {
	
		// The result is larger than the source by twice the border in each direction, so the
		// margin appears on both sides of each axis.
		final Bitmap ret = Bitmap.createBitmap(resource.getWidth() + (borderWidth * 2),resource.getHeight() + (borderWidth * 2), resource.getConfig());
		final Canvas canvas = new Canvas (ret);
		
		// The white fill goes down first; the source then covers everything except the borderWidth
		// margin.
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(resource, borderWidth, borderWidth, null);

	    return ret;
	}

	/** Capture image */
	public static Bitmap captureView(View view) { 

		// A view that has not been measured yet is measured with no limits and laid out at the
		// origin, so the bitmap takes the size the view asks for; otherwise its current size and
		// position are reused.
		Bitmap screenshot = null;

		if (view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			screenshot = Bitmap.createBitmap(	view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(screenshot);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(screenshot);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(c);
		}

		return screenshot;
	}

	/** Get Screen size */
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display)
	{
		// Display.getSize is missing on very old platforms; calling it there throws
		// NoSuchMethodError, which falls back to the older width and height getters.
		final Point point = new Point();
		try
		{
			display.getSize(point);
		}
		catch (java.lang.NoSuchMethodError ignore)
		{ // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/** Hide keyboard */
	public static void hideKeyboard(Context context, View view) {
		// Uses the given view's window token, so the view must be attached to a window; flag 0
		// hides the keyboard however it was shown.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** Save image in the background */
	void saveBitmap(Bitmap bitmap) throws java.io.FileNotFoundException {		
	
		// The bitmap is only handed to MixerSaveTask, with this activity passed as both of its
		// first two arguments; nothing else is done with it here.
		new MixerSaveTask(this, this, bitmap).execute();
		return;

	}

	final Bitmap getCanvasBitmap() {

		// stickerView must already be laid out, since its current width and height size the
		// bitmap.
		final Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		
		stickerView.draw(canvas);

		return bitmap;
	}

	

	/**
	 * Last solid color chosen in onColorChosen; it starts white like the sticker view background
	 * set in onCreate.
	 */
	private int backgroundColor = Color.WHITE;

	
	/**
	 * Closes at most one open panel per call, checking texture, then sticker, then style. Only when
	 * none is shown does it fall through to the default back action, without the leave
	 * confirmation used in onBackPressed.
	 */
	private void hidePanel() {
		if (texturePanel.isShown()) {
			texturePanel.setVisibility(View.GONE);
		} else if (stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);
		} 
		
		else if (stylePanel.isShown()) {
			stylePanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	private InterstitialAd interstitialAd;

	/**
	 * When no ad is ready nothing is shown now; a load is started so a later call can show one.
	 */
	final void showInterstitial() {
		// Show the ad if it's ready, otherwise reload it.

		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	final void loadInterstitial() {
		// No null check here, unlike showInterstitial, so interstitialAd must be created first, as
		// onCreate does before its first call.
		if (!interstitialAd.isLoaded()) {
			// Request a new ad if one isn't already loaded.
			AdRequest adRequest = null;

			// The request is tagged for child-directed treatment on every load.
			adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

			interstitialAd.loadAd(adRequest);
		}
	}

	private void showStickerDialog() {

		// A new fullscreen dialog is built on every call and replaces the previous reference;
		// onStickerChosen later dismisses whichever one is current.
		stickerDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		stickerDialog.setContentView(R.layout.c9523);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);

		// The grid starts on the emoji set, and this activity is passed to the adapter as its
		// listener.
		stickerAdapter = new StickerAdapter(MixerActivity.this, R.layout.c9529, StickerSets.emojiStickers, this);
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

		// Each category image gets its own listener object that holds this activity.
		stickerEmojiView.setOnClickListener(new MixerEmojiTabClickListener(this));
				
		stickerSnapView.setOnClickListener(new MixerSnapTabClickListener(this));
				
		stickerLoveView.setOnClickListener(new MixerLoveTabClickListener(this));
				
		stickerEmoticonView.setOnClickListener(new MixerEmoticonTabClickListener(this));
				
		stickerFoodView.setOnClickListener(new MixerFoodTabClickListener(this));
				
		stickerFlowerView.setOnClickListener(new MixerFlowerTabClickListener(this));
				
		stickerHandView.setOnClickListener(new MixerHandTabClickListener(this));
				
		stickerComicView.setOnClickListener(new MixerComicTabClickListener(this));
				
		stickerVectorView.setOnClickListener(new MixerVectorTabClickListener(this));
				
		stickerFlagView.setOnClickListener(new MixerFlagTabClickListener(this));
				
		stickerFestivalView.setOnClickListener(new MixerFestivalTabClickListener(this));

		stickerDialog.show();
	}

	private void showTextDialog() {

		// A fresh fullscreen dialog on each call; its view fields overwrite the ones from any
		// earlier text dialog.
		textDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		textDialog.setContentView(R.layout.c9532);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);

		// Shown before its views are looked up and resized; the content view was set above, so the
		// lookups still work.
		textDialog.show();

		RelativeLayout layout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
		// The grid area takes half the screen height stored in AppSettings, for example 960 pixels
		// on a 1920-pixel-high screen.
		layout.getLayoutParams().height = AppSettings.screenHeight / 2;		

		keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
		fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
		colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
		textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
		alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
		doneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);

		textEditText = (CustomEditText) textDialog.findViewById(R.id.customedittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
		colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
		freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);

		textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
		opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

		textEditText.setGravity(Gravity.CENTER);

		opacitySeekBar.setOnSeekBarChangeListener(new BackgroundAlphaListener(this));

		doneButton.setOnClickListener(new MixerTextDoneClickListener(this));		

		textureButton.setOnClickListener(new MixerTextureTabClickListener(this));

		alignButton.setOnClickListener(new AlignmentToggleClickListener(this));

		colorButton.setOnClickListener(new MixerColorTabClickListener(this));

		fontButton.setOnClickListener(new MixerFontTabClickListener(this));

		keyboardButton.setOnClickListener(new MixerKeyboardToggleClickListener(this));		
		
		// Forces the soft keyboard open so typing can start at once; the implicit-only hide flag
		// means an implicit hide request will not close it.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

	}

	/**
	 * Paths are relative to the app's assets, and createFromAsset matches them exactly, so the
	 * mixed extensions and letter case must match the files. There are 38 entries.
	 */
	String[] fontPaths = new String[] { "fonts/hellofont1.ttf",
	"fonts/hellofont2.otf", "fonts/hellofont3.TTF",
	"fonts/hellofont4.otf", "fonts/hellofont5.ttf",
	"fonts/hellofont6.otf", "fonts/hellofont7.TTF",
	"fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
	"fonts/hellofont10.ttf", "fonts/hellofont11.otf",
	"fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
	"fonts/hellofont14.otf", "fonts/hellofont15.ttf",
	"fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
	"fonts/hellofont18.otf", "fonts/hellofont19.ttf",
	"fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
	"fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
	"fonts/hellofont24.ttf", "fonts/hellofont25.otf",
	"fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
	"fonts/hellofont28.ttf", "fonts/hellofont29.otf",
	"fonts/hellofont30.otf", "fonts/hellofont31.ttf",
	"fonts/hellofont32.ttf", "fonts/hellofont33.otf",
	"fonts/hellofont34.otf", "fonts/hellofont35.ttf",
	"fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
	"fonts/hellofont38.ttf"};

	@Override
	public void onTextureChosen(int textureId) {

		// textureId is used directly as a drawable resource id, not as a list index.
		AppState.currentBitmap = BitmapFactory.decodeResource(getResources(), textureId);
		backgroundView.setImageBitmap(AppState.currentBitmap);
	}

	@Override
	public void onFontChosen(Object font) {	
		
		// Whatever object is chosen must turn into an asset path through toString; a path with no
		// matching asset makes createFromAsset throw.
		Typeface face = Typeface.createFromAsset(getAssets(), font.toString());
		textEditText.setTypeface(face);		

	}

	@Override
	public void onColorChosen(int color) {
		
		// color is an ARGB color value. The background becomes a screen-sized bitmap filled
		// with that color.
		backgroundColor = color;

		// A new bitmap is created on every pick; on a 1080x1920 screen at 4 bytes per pixel that
		// is about 8.3 MB.
		AppState.currentBitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
		AppState.currentBitmap.eraseColor(color);

		backgroundView.setImageBitmap(AppState.currentBitmap);
	}

	@Override
	public void onStickerChosen(int stickerResId) {		
		
		// stickerResId is a drawable resource id. The sticker dialog closes once one sticker has
		// been added.
		Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), stickerResId);
		stickerView.addSticker(new DrawableSticker(drawable));

		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	@Override
	public void onTextColorChosen(int color) {

		// Only this exact value is treated specially: instead of being applied, it opens a color
		// picker that starts on red with alpha enabled, and MixerTextColorPickerListener receives
		// the result.
		if (Color.parseColor("#123123") == color) {

			final AmbilWarnaDialog picker = new AmbilWarnaDialog(this, Color.RED,true, new MixerTextColorPickerListener(this));

			picker.show();

		} else {
			textEditText.setTextColor(color);
		}
	}

	@Override
	public void onTextBackgroundChosen(int color) {

		// Two values are treated specially: one opens the alpha-enabled color picker, and the
		// other clears the text background to transparent.
		if (Color.parseColor("#f2f1f0") == color) {

			final AmbilWarnaDialog picker = new AmbilWarnaDialog(this, Color.RED, true, new MixerBackgroundColorPickerListener(this));

			picker.show();

		} else if (Color.parseColor("#123123") == color) {

			textBackgroundColor = Color.TRANSPARENT;
			textEditText.setBackgroundColor(Color.TRANSPARENT);

		} else {
			textBackgroundColor = color;
			textEditText.setBackgroundColor(textBackgroundColor);
		}

		// Runs on every branch, including the picker branch before any color has been picked, so
		// opacity always returns to full (255).
		opacitySeekBar.setProgress(255);

	}

	boolean pickerPending = true;

	boolean exitConfirmed = false;

	int textAlignmentMode = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only the picker opened in onCreate leaves finishOnCancel true, because the other
		// launchers clear it first, so cancelling that first pick closes the screen. The flag is
		// cleared so this happens once.
		if (resultCode == Activity.RESULT_CANCELED && AppState.finishOnCancel) {
			AppState.finishOnCancel = false;
			finish();
		}	

		// Any result other than OK, including the cancel handled above, ends here with a cancelled
		// result for this activity.
		if (resultCode != Activity.RESULT_OK) {
			setResult(Activity.RESULT_CANCELED);
			return;
		}

		switch (requestCode) {
		case 101:
			try{
				// The effect screen returns its output path under "savepath"; a missing intent or
				// extras throws inside the try and is only printed.
				String decodedPath = data.getExtras().getString("savepath");
				if (decodedPath != null) {
	
						savedPath = decodedPath;
						// The file is decoded at about screen size, for example 1080x1920.
						AppState.currentBitmap = ImageUtils.loadSampledBitmap(this, screenSize.x, screenSize.y, true, null, MixerActivity.savedPath);
						backgroundView.setImageBitmap(AppState.currentBitmap);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			break;

		
		case 300:
			if (resultCode == RESULT_OK && data != null) {
				
				// Request 300 comes from both the picker opened in onCreate and the collage
				// button. A null path leaves the current background and its path unchanged.
				String uripath = UriPathResolver.getPath(this, data.getData());
				if(uripath!=null){
					savedPath=uripath;
					AppState.currentBitmap = ImageUtils.loadSampledBitmap(this, screenSize.x, screenSize.y, true, null, MixerActivity.savedPath);
					backgroundView.setImageBitmap(AppState.currentBitmap);
				}
			}
			break;		
	
		// The image comes from the static MaskState.bitmap, not from the result intent, so it must
		// have been set before this result arrives.
		case 500:
			try {
				BitmapDrawable drawable = new BitmapDrawable(getResources(), MaskState.bitmap);
				stickerView.addSticker(new DrawableSticker(drawable));

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 600:

			if (resultCode == RESULT_OK && data != null) {
				
				// The resolved URI path is only checked for null; the file actually loaded comes
				// from the "path" extra.
				String uripath = UriPathResolver.getPath(this, data.getData());
				savedPath = uripath;
				if (uripath != null) {
					savedPath=data.getStringExtra("path");
					AppState.editedBitmap = ImageUtils.loadSampledBitmap(this, screenSize.x, screenSize.y, true, null, savedPath);
					// A 10-pixel white border is added before the image becomes a sticker, so a
					// 500x400 image becomes 520x420.
					AppState.editedBitmap = addBorder(AppState.editedBitmap, 10);					
					Drawable drawable = new BitmapDrawable(getResources(), AppState.editedBitmap);
					stickerView.addSticker(new DrawableSticker(drawable));
				}

			}

			break;

		default:
			break;

		}
		
	}

	ProgressDialog progressDialog;

	@Override
	@SuppressLint("InflateParams")
	public void onBackPressed() {
		// Panels close in the same order as in hidePanel; only when none is open does the leave
		// confirmation appear.
		if (texturePanel.isShown()) {
			texturePanel.setVisibility(View.GONE);
		} else if (stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);
		} else if (stylePanel.isShown()) {
			stylePanel.setVisibility(View.GONE);
		} else {
					
			final Dialog dialog = new Dialog(this);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.savingalert);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

			// Outside taps do not close it, so the user must answer with one of the two buttons.
			dialog.setCanceledOnTouchOutside(false);
		
			TextView text = (TextView) dialog.findViewById(R.id.textview_dialog);
			text.setText("Do you really want to leave this page?");

			final Button yesButton = (Button) dialog.findViewById(R.id.imageviewYes);
			final Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);

			// Yes goes to the exit handler with this dialog; No only dismisses it.
			yesButton.setOnClickListener(new MixerExitConfirmClickListener(this, dialog));
			noButton.setOnClickListener(new DismissClickListener(this, dialog));

			dialog.show();
		}
	}

	private View texturePanel;

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View view) {
		// One handler for the whole toolbar, split by view id.
		if (view.getId() == R.id.imgtextureclick) {

			// The texture, sticker and style panels are mutually exclusive. Opening one hides the
			// other two.
			if (texturePanel.getVisibility() == View.VISIBLE) {
				texturePanel.setVisibility(View.GONE);
			} else {
				// The slide animation starts before the panel becomes visible and the other two
				// panels are hidden.
				texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.VISIBLE);
			}

		} else if (view.getId() == R.id.imgstickerclick) {
			if (stickerPanel.getVisibility() == View.VISIBLE) {
				stickerPanel.setVisibility(View.GONE);
			} else {
				
				texturePanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				// The sticker button opens the sticker dialog instead of showing stickerPanel, so
				// here stickerPanel is only ever hidden.
				showStickerDialog();
			}
		} else if (view.getId() == R.id.imgtextclick) {
			
			// The text button always opens a new text dialog; it never toggles, unlike the panel
			// buttons.
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			showTextDialog();

		
		} else if (view.getId() == R.id.imgsaveclick) {		
			// An exception anywhere in this block is swallowed, leaving the sticker view locked
			// until No is pressed or onRestart runs.
			try{
				// The sticker view is locked before it is captured for saving. No in the dialog
				// unlocks it, and so does onRestart when the user comes back from another screen.
				stickerView.setLocked(true);	
				Bitmap bitmap = getCanvasBitmap();;
	
			if (bitmap != null) {	
				
				// Uses the same alert layout as the leave dialog, with its default text kept.
				Dialog dialog = new Dialog(MixerActivity.this);
	
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.savingalert);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);			
				
				Button yesButton = (Button) dialog.findViewById(R.id.imageviewYes);
				Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
				
				// Yes and No each get this activity and the dialog, so either one can close it.
				yesButton.setOnClickListener(new SaveConfirmClickListener(this, dialog));
				noButton.setOnClickListener(new MixerSaveCancelClickListener(this, dialog));
				dialog.show();
			}else{
				Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
			
			}catch(Exception e){
				
			}			
		
		} else if (view.getId() == R.id.imgeffectclick) {

			
			// Clearing the flag means cancelling the effect screen keeps this activity open.
			AppState.finishOnCancel = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
		
			Intent intent = new Intent(MixerActivity.this,DecodeHostActivity.class);
			// The effect screen works on the current background file, and its result is handled as
			// request 101.
			intent.putExtra("inputpath", savedPath);
			startActivityForResult(intent, 101);

	
		} else if (view.getId() == R.id.imgphototext) {
			AppState.finishOnCancel = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);

			// The result comes back as request 500 and is read from MaskState.
			startActivityForResult(new Intent(MixerActivity.this, LetterMaskActivity.class), 500);

		} else if (view.getId() == R.id.imgclickShape) {
			if (stylePanel.getVisibility() == View.VISIBLE) {
				stylePanel.setVisibility(View.GONE);
			} else {
				texturePanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);

				stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.end_top));
			}
		} else if (view.getId() == R.id.imgfencytext) {

		} else if (view.getId() == R.id.imgclgclick) {	
			AppState.finishOnCancel = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);

			Intent intent;

			// Before KitKat the generic content chooser is used; from KitKat the document picker
			// is used, limited to openable items.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				intent = new Intent(Intent.ACTION_GET_CONTENT);
			} else {
				intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);				
		        intent.addCategory(Intent.CATEGORY_OPENABLE);
			}
			intent.setType("image/*");
			// Shares request 300 with the picker launched in onCreate, so the result is handled
			// the same way.
			startActivityForResult(
					Intent.createChooser(intent, "Select Picture"), 300);

		}

	}

	/**
	 * Closes the top panel, or leaves the screen when none is open, without the confirmation that
	 * onBackPressed shows.
	 */
	public void onClickBack(View view) {
		hidePanel();
	}		

	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.k753_14);
		
		// Set before the picker is launched, so cancelling this first pick finishes the screen in
		// onActivityResult.
		AppState.finishOnCancel = true;
		Intent intent;

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		} else {
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}		
		
		intent.setType("image/*");
		// The result is delivered only after onCreate finishes, so screenSize and the views below
		// are ready when it arrives.
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), 300);	

		interstitialAd = new InterstitialAd(this);
		// The ad is created and loading starts here so that showInterstitial can find it ready
		// later.
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new MixerAdClosedListener(this));
		loadInterstitial();

		final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		// Must be set before any bitmap is loaded, since both the load calls and onColorChosen
		// read it.
		screenSize = getDisplaySize(display);
	
		stickerView = (StickerView123) findViewById(R.id.sticker_view);	
		stickerView.setBackgroundColor(Color.WHITE);

		// Starts unlocked so stickers can be edited; only the save path locks it. Constrained mode
		// is turned on here as well.
		stickerView.setLocked(false);
		stickerView.setConstrained(true);		

		texturePanel = findViewById(R.id.includetexture);
		stickerPanel = findViewById(R.id.includesticker);
		stylePanel = findViewById(R.id.includestyle);

		texturePanel.setVisibility(View.GONE);
		stickerPanel.setVisibility(View.GONE);
		stylePanel.setVisibility(View.GONE);

		backgroundView = (BackgroundImageView) findViewById(R.id.imageView1);
		// Shows whatever AppState.currentBitmap already holds until the picker result replaces it.
		backgroundView.setImageBitmap(AppState.currentBitmap);
		backgroundView.setVisibility(View.VISIBLE);

		// Sticker events go to MixerStickerEventListener, which receives this activity.
		stickerView.setOnStickerOperationListener(new MixerStickerEventListener(	this));

		// Fills the texture row and the color row, passing this activity as the selection listener
		// so picks reach onTextureChosen and onColorChosen.
		TextureLoader.populateTextures(this, (LinearLayout) findViewById(R.id.linear_frame), this, 55);
		TextureLoader.populateColors(this, (LinearLayout) findViewById(R.id.linear_frame123), this, 55);
		}

	@Override
	protected void onRestart() {
		// Coming back from another screen unlocks stickers that a save locked. The null check
		// covers stickerView not being set yet.
		if (stickerView != null) {
			stickerView.setLocked(false);
		}
		super.onRestart();
	}

}
