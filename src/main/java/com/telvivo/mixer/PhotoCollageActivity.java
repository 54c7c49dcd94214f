/*
 * Builds a picture from a background image in previewImage and a layer of stickers in stickerView,
 * both sized to a square as wide as the display. onCreate starts an image picker at once, and each
 * result returns through onActivityResult, keyed by request code, to either replace
 * AppState.backgroundBitmap (shown blurred) or add a DrawableSticker. The SelectionListener
 * callbacks for texture, colour, sticker, font and text colours update the shared AppState and
 * reset the blur slider so blurRadius matches what is on screen. onClick toggles three panels,
 * opening one hides the other two, or opens dialogs and child activities, while
 * AppState.finishOnCancel decides whether a cancelled picker closes the screen.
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
import android.view.ViewGroup;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppSettings;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CustomEditText;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

public class PhotoCollageActivity extends Activity implements View.OnClickListener, SelectionListener
{

	/**
	 * Request codes 300, 600, 500 and the literal 101 must stay distinct, because onActivityResult
	 * picks its branch by requestCode alone.
	 */
	protected static final int SELECT_PICTURE = 300;

	/**
	 * Static path of the most recently resolved file; every successful background pick, sticker
	 * pick or request 101 result overwrites it.
	 */
	public static String savePath;

	StickerAdapter stickerAdapter;

	/**
	 * The default of 400 is replaced in onCreate by the display width, and both previewImage and
	 * stickerView are then forced to previewSize by previewSize pixels.
	 */
	private int previewSize 	= 400;
	/**
	 * Display size from getScreenSize. It is the target size when loading picked photos and the
	 * exact size of a solid-colour background bitmap.
	 */
	private Point screenSize;
	StickerView123 stickerView;
	private View 		texturePanel;
	private View  stickerPanel;
	private View stylePanel;
	private ImageView  emojiButton;		
	private ImageView snapButton;	
	private ImageView loveButton;	
	private ImageView emoticonButton;	
	private ImageView foodButton;	
	private ImageView flowerButton;	
	private ImageView handButton;	
	private ImageView comicButton;
	private ImageView vectorButton;
	private ImageView flagButton;
	private ImageView festivalButton;	
	private Dialog stickerDialog;
	private GridView stickerGrid;

	ImageView previewImage;
	Bitmap blurredBitmap;
	/**
	 * Radius of the background now on screen: 25 after a photo is picked or on start, 0 after a
	 * texture or colour is chosen. It is written back to blurSeekBar each time so the slider
	 * agrees.
	 */
	int blurRadius = 25;
	private SeekBar blurSeekBar;

	private static final int PHOTO_STICKER_REQUEST 	= 600;

	private static final int 	LETTER_MASK_REQUEST 	= 500;
	private AdView 				adView;
	private InterstitialAd interstitialAd;
	ProgressDialog progressDialog;

	// TEXT =====================
	ImageView keyboardButton;
	ImageView fontButton;
	ImageView colorButton;
	ImageView textureButton;
	ImageView alignmentButton;
	ImageView textDoneButton;

	static final String simpleClassName = PhotoCollageActivity.class.getSimpleName();
	CustomEditText textEditor;
	Dialog textDialog;
	GridView fontGrid;
	FontAdapter fontAdapter;
	TextColorAdapter colorAdapter;	
	GridView colorGrid;	
	TextBackgroundAdapter freeColorAdapter;
	GridView freeColorGrid;
	/**
	 * Last text background chosen, or Color.TRANSPARENT when the clearing sentinel colour arrives
	 * in onTextBackgroundChosen.
	 */
	int textBackgroundColor;	
	LinearLayout	 	textColorLayout;
	private SeekBar		textOpacitySeekBar;

	private int canvasColor = Color.WHITE;

	int textAlignmentMode 		= 1;
	boolean isFirstLoad = true;
	boolean isModified = false;

	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	@Override protected void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		setContentView(R.layout.k753_15);
		try{

			// Ad setup sits in a try whose exceptions are dropped, so the editor still opens
			// without a banner; adView can then stay null, which is why onResume, onPause and
			// onDestroy check it.
			MobileAds.initialize(this, getString(R.string.APPID));
			adView 		= (AdView) findViewById(R.id.adView);
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest ad= builder.tagForChildDirectedTreatment(true) .build();
			adView.loadAd(ad);

		}catch(Exception e){}
		// Set before the first picker launches so that cancelling this very first pick finishes
		// the activity; every later picker launch clears it first.
		AppState.finishOnCancel = true;
		Intent intent;
		// Below API 19 ACTION_GET_CONTENT is used; from 19 on ACTION_OPEN_DOCUMENT with
		// CATEGORY_OPENABLE limits the choice to documents that can be opened as streams. onClick
		// repeats the same choice.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		} else {
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT); // For api 19+
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}
		intent.setType("image/*");
		// The picker starts before the rest of onCreate runs, but its result is only delivered to
		// onActivityResult later, so screenSize and the views below are ready by then.
		startActivityForResult(Intent.createChooser(intent,"Select Picture"),SELECT_PICTURE);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		interstitialAd.setAdListener(new PhotoCollageAdClosedListener(this));

		loadInterstitial();

		// Must be set before any SELECT_PICTURE or PHOTO_STICKER_REQUEST result is handled, since
		// both load bitmaps at screenSize.
		screenSize = getScreenSize(((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());

		stickerView = (StickerView123) findViewById(R.id.sticker_view);
		// Starts unlocked so stickers can be moved; the save path locks it and onRestart unlocks
		// it again.
		stickerView.setBackgroundColor(Color.WHITE);
		stickerView.setLocked(false);
		stickerView.setConstrained(true);

		texturePanel 	= findViewById(R.id.includetexture);
		stickerPanel = findViewById(R.id.includesticker);
		stylePanel = findViewById(R.id.includestyle);

		// All three panels start hidden; each later onClick branch that shows one hides the other
		// two first.
		texturePanel.setVisibility(View.GONE);
		stickerPanel.setVisibility(View.GONE);
		stylePanel.setVisibility(View.GONE);

		this.previewImage 	= (ImageView) findViewById(R.id.imageView1);			
		// AppState.backgroundBitmap must already hold a bitmap when this activity starts; it is
		// shown blurred at 25 to agree with the slider progress set further down.
		blurredBitmap		= blurBitmap(AppState.backgroundBitmap, 25.0F);
		previewImage.setImageBitmap(blurredBitmap);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Using the display width makes the square fill the width: on a display 1080 pixels wide
		// both views become 1080 by 1080. The layout params are changed before the first layout
		// pass, so no requestLayout is needed.
		previewSize = size.x;
		previewImage.getLayoutParams().width   = previewSize ;
		previewImage.getLayoutParams().height  = previewSize ;

		stickerView.getLayoutParams().width   = previewSize ;
		stickerView.getLayoutParams().height  = previewSize ;

		blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
		// Progress 25 matches the 25.0F radius used for the initial blurredBitmap.
		blurSeekBar.setProgress(25);
		blurSeekBar.setOnSeekBarChangeListener(new PhotoCollageBlurSeekListener(this));

		stickerView.setOnStickerOperationListener(new PhotoCollageStickerEventListener(this));

		LinearLayout textureStrip =(LinearLayout)findViewById(R.id.linear_frame);
		// This activity is passed both as Context and as SelectionListener, so taps in these
		// strips come back to onTextureChosen and onColorChosen.
		TextureLoader.populateTextures(this, textureStrip, this, 55);	

		LinearLayout colorStrip =(LinearLayout)findViewById(R.id.linear_frame123);
		TextureLoader.populateColors(this, colorStrip, this, 55);		
	}

	/**
	 * Draws only stickerView, at its laid-out size, into an ARGB_8888 bitmap; previewImage is a
	 * separate view and is not part of the result. createBitmap needs both sizes above 0, so this
	 * only works after layout.
	 */
	final Bitmap captureSticker(){

		Bitmap bitmap = Bitmap.createBitmap(stickerView .getWidth(),stickerView .getHeight(), Bitmap.Config.ARGB_8888); 
		stickerView .draw(new Canvas(bitmap)); 
		return bitmap;
	}

	@Override
	public void onTextureChosen(int textureId){
		// textureId is a drawable resource id, decoded as the new unblurred background.
		// blurRadius and the slider are reset to 0 to match.
		AppState.backgroundBitmap = BitmapFactory.decodeResource(getResources(), textureId);
		previewImage.setImageBitmap(AppState.backgroundBitmap);
		blurRadius = 0;
		blurSeekBar.setProgress(blurRadius);
	}

	@Override
	public void onFontChosen(Object item){
		// The item's string form is used directly as an asset path such as "fonts/hellofont1.ttf"
		// from fontPaths. textEditor is only assigned in showTextDialog, so this expects the text
		// dialog to exist.
		Typeface tfSelected = Typeface.createFromAsset(getAssets(), item.toString());
		textEditor.setTypeface(tfSelected);
	}

	@Override
	public void onColorChosen(int color){
		// color is an ARGB colour, not an index. The background becomes a screen-sized bitmap
		// filled with that colour, and the blur slider drops to 0 to match the unblurred image.
		this.canvasColor = color;
		// Sized to the whole display, not to the preview square: on a 1080 by 1920 display the
		// bitmap is 1080 by 1920, all one colour.
		AppState.backgroundBitmap = Bitmap.createBitmap(screenSize.x,screenSize.y, Bitmap.Config.ARGB_8888);
		AppState.backgroundBitmap.eraseColor(color);
		previewImage.setImageBitmap(AppState.backgroundBitmap);
		blurRadius = 0;
		blurSeekBar.setProgress(blurRadius);
	}

	@Override
	public void onStickerChosen(int stickerResId){

		// stickerResId is a drawable resource id. stickerDialog is only assigned in
		// showStickerDialog, so this expects that dialog to have been built first.
		Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), stickerResId);
		// Each call adds one new sticker, and the dialog closes after a single pick.
		stickerView.addSticker(new DrawableSticker(drawable));

		if (stickerDialog.isShowing()){
			stickerDialog.dismiss();
		}
	}

	@Override
	public void onTextColorChosen(int color){
		// This exact colour value acts as a sentinel from the adapter: it opens a colour picker
		// dialog starting at Color.RED whose listener applies the picked colour. Any other value
		// is applied to the text at once.
		if(Color.parseColor("#123123")==color){
			yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(PhotoCollageActivity.this, Color.RED,true,new PhotoCollageTextColorPickerListener(this));
			dialog.show();
		}else{
			textEditor.setTextColor(color);  
		}		

	}

	@Override
	public void onTextBackgroundChosen(int color){
		
		// Two sentinel values are checked: the first opens a colour picker for the background, the
		// second clears the background to transparent. Any other colour is applied as given.
		if(Color.parseColor("#f2f1f0")==color){
			yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(PhotoCollageActivity.this, Color.RED,true,new PhotoCollageBackgroundColorPickerListener(this) );
			dialog.show();
		}
		else if(Color.parseColor("#123123")==color){
			textBackgroundColor = Color.TRANSPARENT;
			textEditor.setBackgroundColor(Color.TRANSPARENT);
		}
		else{
			textBackgroundColor = color;
			textEditor.setBackgroundColor(color);
		}
		// The opacity slider goes back to its 255 maximum after every choice, including the picker
		// case, where the reset happens before the user has picked anything.
		textOpacitySeekBar.setProgress(255);	
	}

	public Bitmap blurBitmap(Bitmap bitmap, float blurRadius){

		// The unblurred source stays in AppState.backgroundBitmap while the result of this call is
		// what callers show in previewImage.
		return ImageEffects.applyBlur(this, bitmap, blurRadius);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data){

		// Close the screen when the picker opened at start is cancelled
		if(resultCode == Activity.RESULT_CANCELED && AppState.finishOnCancel){
			AppState.finishOnCancel = false;
			finish();
		}
		// Branches run only on RESULT_OK, so the inner resultCode checks always pass and only the
		// null data check matters.
		if (resultCode == RESULT_OK){
			switch (requestCode){
			case PHOTO_STICKER_REQUEST:
				if (resultCode == RESULT_OK && null != data){

					// A null path leaves the sticker layer unchanged.
					savePath 	= 	UriPathResolver.getPath(this, data.getData());

					if(savePath!=null){
						AppState.stickerBitmap = ImageUtils.loadSampledBitmap(this, screenSize.x, screenSize.y, true, null, savePath);
						// The photo gets a 10-pixel white frame: an 800 by 600 bitmap becomes 820
						// by 620 before it is wrapped as a sticker.
						AppState.stickerBitmap = addBorder(AppState.stickerBitmap, 10);

						@SuppressWarnings("deprecation")
						BitmapDrawable drawable = new BitmapDrawable(this.getResources(), AppState.stickerBitmap);
						stickerView.addSticker(new DrawableSticker(drawable));
					}
				}
				break;
			case LETTER_MASK_REQUEST:
				try{
					@SuppressWarnings("deprecation")
					BitmapDrawable drawable = new BitmapDrawable(this.getResources(), MaskState.bitmap);
					stickerView.addSticker(new DrawableSticker(drawable));
				}catch(Exception e){e.printStackTrace();}
				break;


			case SELECT_PICTURE:		
				if (resultCode == RESULT_OK && null != data){
					savePath 	= 	UriPathResolver.getPath(this, data.getData());

					// A null path keeps the current background, blur and slider as they were.
					if(savePath!=null){
						// A newly chosen background always starts blurred at radius 25, and the
						// radius and slider are set to match.
						AppState.backgroundBitmap = ImageUtils.loadSampledBitmap(this, screenSize.x, screenSize.y, true, null, savePath);
						blurredBitmap		= blurBitmap(AppState.backgroundBitmap, 25.0F);
						previewImage.setImageBitmap(blurredBitmap);
						blurRadius = 25;
						blurSeekBar.setProgress(blurRadius);

					}
				}
				break;

			case 101:
				try {
					// Reads a path from the "savepath" extra, stores it in the static savePath and
					// loads it into AppState.savedBitmap; a missing Intent or extras throws and is
					// caught and printed.
					String path = data.getExtras().getString("savepath");

					if (path != null) {
						this.savePath = path;
						AppState.savedBitmap = ImageUtils.loadSampledBitmap(this, screenSize.x, screenSize.y, true, null, savePath);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;	


			}
		}else{
			setResult(RESULT_CANCELED);
		}
	}

	/**
	 * An ad is shown only if one is already loaded; otherwise this call shows nothing and starts a
	 * load so that a later call can show it.
	 */
	final void showInterstitial(){
		if (interstitialAd != null && interstitialAd.isLoaded()){
			interstitialAd.show();
		}else{
			loadInterstitial();
		}
	}

	/**
	 * interstitialAd must be assigned first, as onCreate does before its first call. An ad that is
	 * already loaded is not replaced, and the request is tagged child-directed like the banner
	 * request.
	 */
	final void loadInterstitial(){
		if (!interstitialAd.isLoaded()){
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest); 

		}
	}

	@Override protected void onResume(){
		super.onResume();
		try{
			if(adView != null){ adView.resume();}
		}catch(Exception e){}
	}

	@Override protected void onRestart(){
		// Unlocks the sticker view that the save action locked, so editing works again when the
		// user returns to this screen.
		if(stickerView != null){ stickerView.setLocked(false);}
		super.onRestart();
	}

	@Override protected void onPause(){

		super.onPause();

		try{
			if(adView != null){ adView.pause();}
		}catch(Exception e){}

	}

	@Override protected void onDestroy(){

		super.onDestroy();
		try{
			if (adView != null){ adView.destroy();}
		}catch(Exception e){}

	}

	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display){
		Point point = new Point();
		try{
			display.getSize(point);
		}catch(NoSuchMethodError e){
			point.x =display.getWidth();
			point.y =display.getHeight();
		}
		return point;
	}

	static void saveImage(PhotoCollageActivity activity, Bitmap bitmap) throws java.io.FileNotFoundException {
		
		// The activity is passed both as Context and as the task's second argument; this method
		// returns once execute has been called.
		new PhotoCollageSaveTask(activity, activity, bitmap).execute();
	}

	/**
	 * Back closes the first visible panel in the order texture, sticker, style. Only when none is
	 * shown does it ask before leaving, in a dialog that touching outside does not dismiss.
	 */
	@Override public void onBackPressed(){
		if (texturePanel.isShown()) {
			texturePanel.setVisibility(View.GONE);
		} else if (stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);
		} else if (stylePanel.isShown()) {
			stylePanel.setVisibility(View.GONE);
		}else{
			Dialog saveDialog = new Dialog(PhotoCollageActivity.this);
			saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			saveDialog.setContentView(R.layout.savingalert);
			saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			saveDialog.setCanceledOnTouchOutside(false);

			TextView	title	= (TextView) saveDialog.findViewById(R.id.textview_dialog); 
			title.setText("Do you really want to leave this page?");	

			Button yes = (Button) saveDialog.findViewById(R.id.imageviewYes);
			Button no = (Button) saveDialog.findViewById(R.id.imageviewNo);
			yes.setOnClickListener(new PhotoCollageExitConfirmClickListener(this, saveDialog));
			no.setOnClickListener(new DismissDialogListener(this, saveDialog));
			saveDialog.show();
		}  
	}

	/**
	 * Uses the same panel order as onBackPressed, but with no panel open it calls
	 * super.onBackPressed directly and skips the leave confirmation.
	 */
	private void hidePanels(){
		if (texturePanel.isShown()) {
			texturePanel.setVisibility(View.GONE);
		} else if (stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);
		} else if (stylePanel.isShown()) {
			stylePanel.setVisibility(View.GONE);
		}else{
			super.onBackPressed();
		}
	}

	/**
	 * Its public void (View) signature is the form an android:onClick attribute in a layout
	 * requires.
	 */
	public void onClickBack(View view){
		hidePanels();  
	}

	/**
	 * Texture and style toggle their panel. The sticker branch hides stickerPanel if it is visible
	 * and otherwise opens the full-screen sticker dialog without ever showing stickerPanel itself.
	 */
	@SuppressLint("InlinedApi") @Override public void onClick(View view){

		if (view.getId() == R.id.imgtextureclick){
			if (texturePanel.getVisibility() == View.VISIBLE) {
				texturePanel.setVisibility(View.GONE);
			} else {
				// The animation is started just before the panel becomes visible, so it plays as
				// the panel appears.
				texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.end_top)); 
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.VISIBLE);
			}

		}else if (view.getId() == R.id.imgstickerclick){
			if (stickerPanel.getVisibility() == View.VISIBLE) {
				stickerPanel.setVisibility(View.GONE);  
			}else {								
				texturePanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				showStickerDialog();
			}
		}

		else if (view.getId() == R.id.imgtextclick){
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			showTextDialog();
		} 

		else if (view.getId() == R.id.imgsaveclick){
			try{
				// The view is locked before the capture. No in the dialog unlocks it, and so does
				// onRestart when the screen comes back.
				stickerView.setLocked(true);
				Bitmap tempBitmap = captureSticker();

				// The dialog opens only after a capture; the Yes and No listeners receive the
				// activity and the dialog, not the captured bitmap.
				if(tempBitmap != null){				
					Dialog saveDialog = new Dialog(PhotoCollageActivity.this);
					saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					saveDialog.setContentView(R.layout.savingalert);
					saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					saveDialog.setCanceledOnTouchOutside(false);

					Button yes = (Button) saveDialog.findViewById(R.id.imageviewYes);
					Button no = (Button) saveDialog.findViewById(R.id.imageviewNo);
					yes.setOnClickListener(new SaveConfirmListener(this, saveDialog));
					no.setOnClickListener(new PhotoCollageSaveCancelClickListener(this, saveDialog));
					saveDialog.show(); 
				}else {
					Toast.makeText(PhotoCollageActivity.this, "Something Wrong Please Try Again !!!",Toast.LENGTH_LONG).show();}
			}catch(Exception e){}
		}

		else if (view.getId() == R.id.imgeffectclick){
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			// finishOnCancel is cleared before each later launch, so cancelling this picker keeps
			// the screen open; only the picker started in onCreate closes it.
			AppState.finishOnCancel = false;
			Intent intent;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
				intent = new Intent(Intent.ACTION_GET_CONTENT);
			} else {
				intent = new Intent(Intent.ACTION_OPEN_DOCUMENT); // For api 19+
				intent.addCategory(Intent.CATEGORY_OPENABLE);
			}
			intent.setType("image/*");
			// The PHOTO_STICKER_REQUEST result turns the chosen photo into a white-framed sticker.
			startActivityForResult(Intent.createChooser(intent,"Select Picture"),PHOTO_STICKER_REQUEST);
		}


		else if (view.getId() == R.id.imgphototext){
			AppState.finishOnCancel = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			Intent intent = new Intent(PhotoCollageActivity.this, LetterMaskActivity.class);
			// When this activity returns with RESULT_OK, the LETTER_MASK_REQUEST branch adds
			// MaskState.bitmap as a sticker.
			startActivityForResult(intent, LETTER_MASK_REQUEST);
		}



		else if (view.getId() == R.id.imgclickShape){
			if (stylePanel.getVisibility() == View.VISIBLE) {
				stylePanel.setVisibility(View.GONE);
			} else {
				texturePanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.end_top));
			}

		}

		else if (view.getId() == R.id.imgclgclick){

			AppState.finishOnCancel = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			Intent intent;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
				intent = new Intent(Intent.ACTION_GET_CONTENT);
			} else {
				intent = new Intent(Intent.ACTION_OPEN_DOCUMENT); 
				intent.addCategory(Intent.CATEGORY_OPENABLE);
			}
			intent.setType("image/*");
			// Reuses SELECT_PICTURE, so the chosen photo replaces the background, blurred at 25,
			// just like the pick made at start.
			startActivityForResult(Intent.createChooser(intent,"Select Picture"),SELECT_PICTURE);
		}
	}

	/*============= SHOW STICKER ================*/
	@SuppressLint("InflateParams") 
	private void showStickerDialog(){
		// A new dialog, adapter and set of button fields is built on every open, replacing the
		// previous ones; the grid always starts on the emoji set.
		stickerDialog = new Dialog(PhotoCollageActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.c9523);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		stickerGrid = (GridView)stickerDialog.findViewById(R.id.gridviewstickers);
		// This activity is the adapter's SelectionListener, so a tap reaches onStickerChosen,
		// which dismisses this dialog.
		stickerAdapter 		= new StickerAdapter(this, R.layout.c9529,StickerSets.emojiStickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		emojiButton	 		= (ImageView)stickerDialog.findViewById(R.id.imgstickeremoji);
		snapButton			= (ImageView)stickerDialog.findViewById(R.id.imgstickersnap);
		loveButton			= (ImageView)stickerDialog.findViewById(R.id.imgstickerlove);
		emoticonButton		= (ImageView)stickerDialog.findViewById(R.id.imgstickeremoticon);
		foodButton			= (ImageView)stickerDialog.findViewById(R.id.imgstickerfood);
		flowerButton		= (ImageView)stickerDialog.findViewById(R.id.imgstickerflower);
		handButton			= (ImageView)stickerDialog.findViewById(R.id.imgstickerhand);
		comicButton			= (ImageView)stickerDialog.findViewById(R.id.imgstickercomic);
		vectorButton		= (ImageView)stickerDialog.findViewById(R.id.imgstickervector);
		flagButton			= (ImageView)stickerDialog.findViewById(R.id.imgstickerflag);
		festivalButton		= (ImageView)stickerDialog.findViewById(R.id.imgstickerfestival);	


		// Each category button gets its own listener holding the activity; those listeners act on
		// the grid and adapter fields set just above.
		emojiButton.setOnClickListener(new PhotoCollageEmojiTabClickListener(this));
		snapButton.setOnClickListener(new PhotoCollageSnapTabClickListener(this));
		loveButton.setOnClickListener(new PhotoCollageLoveTabClickListener(this));
		emoticonButton.setOnClickListener(new PhotoCollageEmoticonTabClickListener(this));
		foodButton.setOnClickListener(new PhotoCollageFoodTabClickListener(this));
		flowerButton.setOnClickListener(new PhotoCollageFlowerTabClickListener(this));
		handButton.setOnClickListener(new PhotoCollageHandTabClickListener(this));
		comicButton.setOnClickListener(new PhotoCollageComicTabClickListener(this));
		vectorButton.setOnClickListener(new PhotoCollageVectorTabClickListener(this));
		flagButton.setOnClickListener(new PhotoCollageFlagTabClickListener(this));
		festivalButton.setOnClickListener(new PhotoCollageFestivalTabClickListener(this));

		stickerDialog.show();		
	}

	/*================= SHOW TEXT ==========================*/
	@SuppressWarnings("deprecation")
	@SuppressLint({ "CutPasteId", "InflateParams", "InlinedApi" })
	private void showTextDialog()
	{
		// Every open rebinds textEditor and the grids to the new dialog, so callbacks such as
		// onFontChosen and onTextColorChosen act on the newest editor only.
		textDialog = new Dialog(PhotoCollageActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.c9532);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();

		RelativeLayout textGrid = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);		
		LayoutParams layoutParams = textGrid.getLayoutParams();
		// The grid area takes half of AppSettings.screenHeight: 1920 gives 960 pixels.
		layoutParams.height = AppSettings.screenHeight/2;

		keyboardButton	 = (ImageView)textDialog.findViewById(R.id.imgkeyboard);
		fontButton		= (ImageView)textDialog.findViewById(R.id.imgfont);
		colorButton		= (ImageView)textDialog.findViewById(R.id.imgcolor);
		textureButton	= (ImageView)textDialog.findViewById(R.id.imgtexture);
		alignmentButton= (ImageView)textDialog.findViewById(R.id.imgalighment);
		textDoneButton	 = (ImageView)textDialog.findViewById(R.id.imgtextdones);

		textEditor =(CustomEditText)textDialog.findViewById(R.id.customedittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
		colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
		freeColorGrid 		= (GridView) textDialog.findViewById(R.id.girdviewfreecolor);		
		textColorLayout		= (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
		textOpacitySeekBar	= (SeekBar)textDialog.findViewById(R.id.seektextopocity);

		textEditor.setGravity(Gravity.CENTER);
		textOpacitySeekBar.setOnSeekBarChangeListener(new PhotoCollageBackgroundAlphaSeekListener(this));
		textDoneButton.setOnClickListener(new PhotoCollageTextDoneClickListener(this));		
		textureButton.setOnClickListener(new PhotoCollageTextureTabClickListener(this));		
		alignmentButton.setOnClickListener(new TextGravityCycleListener(this));		
		colorButton.setOnClickListener(new PhotoCollageColorTabClickListener(this));
		fontButton.setOnClickListener(new PhotoCollageFontTabClickListener(this));		
		keyboardButton.setOnClickListener(new ShowKeyboardListener(this));

		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		// SHOW_FORCED opens the keyboard as soon as the dialog appears.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY); 		
	}

	/**
	 * The view must be attached to a window, since its window token tells the input method which
	 * window to hide the keyboard from.
	 */
	public static void hideKeyboard(Context context, View view){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}	

	private Bitmap addBorder(Bitmap bitmap, int borderWidth){

		// The output grows by twice borderWidth in each dimension and keeps the source's config:
		// with borderWidth 10, a 100 by 50 bitmap gives 120 by 70.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth()+borderWidth*2, bitmap.getHeight()+borderWidth*2,bitmap.getConfig());
		Canvas canvas = new Canvas(output);
		// The whole canvas is filled white first, then the source is drawn at (borderWidth,
		// borderWidth), so only the frame stays white.
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(bitmap, borderWidth, borderWidth, null);
		return output;
	}

	/**
	 * These are asset-relative paths, including the mixed-case extensions. onFontChosen passes
	 * such a path to Typeface.createFromAsset.
	 */
	String[] fontPaths = { "fonts/hellofont1.ttf",  
		"fonts/hellofont2.otf",
		"fonts/hellofont3.TTF",
		"fonts/hellofont4.otf",
		"fonts/hellofont5.ttf",
		"fonts/hellofont6.otf",
		"fonts/hellofont7.TTF",
		"fonts/hellofont8.ttf",
		"fonts/hellofont9.ttf",
		"fonts/hellofont10.ttf",
		"fonts/hellofont11.otf",
		"fonts/hellofont12.ttf",
		"fonts/hellofont13.ttf",
		"fonts/hellofont14.otf",
		"fonts/hellofont15.ttf",
		"fonts/hellofont16.ttf",
		"fonts/hellofont17.ttf",
		"fonts/hellofont18.otf",
		"fonts/hellofont19.ttf",
		"fonts/hellofont20.ttf",
		"fonts/hellofont21.ttf",
		"fonts/hellofont22.ttf",
		"fonts/hellofont23.ttf",
		"fonts/hellofont24.ttf",
		"fonts/hellofont25.otf",
		"fonts/hellofont26.ttf",
		"fonts/hellofont27.ttf",
		"fonts/hellofont28.ttf",
		"fonts/hellofont29.otf",
		"fonts/hellofont30.otf",
		"fonts/hellofont31.ttf",
		"fonts/hellofont32.ttf",
		"fonts/hellofont33.otf",
		"fonts/hellofont34.otf",
		"fonts/hellofont35.ttf",
		"fonts/hellofont36.ttf",
		"fonts/hellofont37.ttf",
		"fonts/hellofont38.ttf"}; 

	public static Bitmap captureView(View view) {

		Bitmap bitmap;
		// A view with no height yet is measured with UNSPECIFIED specs so it takes its own wanted
		// size, then laid out at the origin and drawn; createBitmap needs both measured sizes
		// above 0.
		if(view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);

			Canvas c = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			// An already measured view is drawn at its current width and height after being laid
			// out again at its present bounds.
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(c);
		}

		return bitmap;
	}

}
