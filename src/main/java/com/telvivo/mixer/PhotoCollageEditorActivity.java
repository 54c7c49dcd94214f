/*
 * Runs a single-screen photo editor. On creation it opens the system image chooser (request 300)
 * and shows the picked photo sharp in the centre. The same photo appears blurred in five nested
 * square frames behind it, and blurred again through a chosen mask shape with a coloured glow.
 * Sticker, text and letter-mask results all become drawables added to one StickerView123, and a
 * capture of that view is what gets saved. Bitmaps pass between this screen and others through
 * static fields (AppState.sourceBitmap, loadedBitmap, maskBitmap, pickerPending and
 * MaskState.bitmap), so each must be written before the code that reads it runs. Choices from
 * adapters and thumbnail rows come back through the SelectionListener methods, which mostly change
 * the text field or the mask view.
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
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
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
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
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
 * Serves as the click handler for the toolbar views and as the SelectionListener given to every
 * adapter and thumbnail row, so all pick callbacks arrive at the methods of this class.
 */
public class PhotoCollageEditorActivity extends Activity implements
		OnClickListener, SelectionListener {

	static final String TAG = PhotoCollageEditorActivity.class.getSimpleName();

	/**
	 * Static path of the photo being edited. Picker results (300) and the effect screen's result
	 * (101) write it, and it is sent as "inputpath" when the effect screen opens.
	 */
	public static String savedPath;
	
	/**
	 * Display size from getDisplaySize, used as the width and height bounds when a returned image
	 * is decoded.
	 */
	private Point screenSize;
	/**
	 * One blur at radius 25 of the source, shared by all five preview frames.
	 */
	Bitmap previewBitmap;
	/**
	 * The five frames are sized to 100, 90, 80, 70 and 60 percent of the screen width in onCreate.
	 * maskView shows the masked, glowing blur.
	 */
	ImageView previewView1, previewView2, previewView3, previewView4, previewView5,maskView;
	/**
	 * Sharp photo, sized to half the screen width.
	 */
	PaddedImageView photoView;
	/**
	 * Canvas that receives every sticker, text snapshot and letter mask; its drawing is what the
	 * save path captures.
	 */
	StickerView123 stickerView;
	ProgressDialog progressDialog;
	/**
	 * Layout params whose width and height onCreate rewrites to fixed fractions of the screen
	 * width.
	 */
	ViewGroup.LayoutParams previewParams2, previewParams3, previewParams4,
			previewParams5, photoParams, textLayerParams;
	private ViewGroup.LayoutParams stickerLayerParams;

	RelativeLayout textLayer;
	private RelativeLayout stickerLayer;

	/**
	 * Option panels, hidden at start. onClick toggles them, and back closes the first one shown.
	 */
	private View texturePanel, stickerPanel, stylePanel;
	/**
	 * numberSeekBar sets the sticker cap, blurSeekBar sets the mask blur radius, and
	 * textOpacitySeekBar sets the text field's alpha.
	 */
	private SeekBar numberSeekBar, blurSeekBar,textOpacitySeekBar;
	/**
	 * Rebuilt on every showStickerDialog call; onStickerChosen dismisses it after a pick.
	 */
	private Dialog stickerDialog;

	/**
	 * Category tabs inside the sticker dialog, looked up again each time the dialog is built.
	 */
	private ImageView snapStickerView,loveStickerView;
	private ImageView emoticonStickerView;
	private ImageView foodStickerView;
	private ImageView flowerStickerView;
	private ImageView handStickerView;
	private ImageView comicStickerView;
	private ImageView vectorStickerView;
	private ImageView flagStickerView;
	private ImageView festivalStickerView;
	private ImageView emojiStickerView;

	private AdView adView;
	/**
	 * Interstitial shown before saving when one is ready; see showInterstitial and
	 * loadInterstitial.
	 */
	private InterstitialAd interstitialAd;
	int textAlignmentMode = 1;
	boolean pickerPending = true;
	boolean isEditing = false;

	/**
	 * Asset paths handed to FontAdapter. onFontChosen uses the picked item's toString as the asset
	 * path, so each entry has to name a file under assets.
	 */
	String[] fontAssets = { "fonts/hellofont1.ttf", "fonts/hellofont2.otf",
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
	 * Tabs of the text dialog. Each tab's tag, "0" or "1", records whether it is active.
	 */
	ImageView keyboardButton, fontButton, colorButton, textureButton,
			alignButton,textDoneButton;
	/**
	 * Field whose rendered view becomes a text sticker when done is tapped.
	 */
	CustomEditText textEditor;
	Dialog textDialog;
	GridView fontGrid,  colorGrid,freeColorGrid;
	dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter fontAdapter;
	TextColorAdapter colorAdapter;
	TextBackgroundAdapter freeColorAdapter;
	LinearLayout textColorLayout;
	/**
	 * Last background taken from the fixed palette. The colour-picker branch sets only the field's
	 * background, not this value.
	 */
	int textBackgroundColor;

	private GridView stickerGrid;
	StickerAdapter stickerAdapter;

	/**
	 * Handles three request codes: 101 from DecodeHostActivity, 300 from the image chooser and 500
	 * from LetterMaskActivity. Results other than RESULT_OK only set RESULT_CANCELED. A cancel
	 * while AppState.pickerPending is still true, which is the chooser opened by onCreate, also
	 * finishes the screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The flag is cleared before finishing. The onClick branches that start other screens also
		// clear it, so a cancel there leaves the editor open.
		if (resultCode == RESULT_CANCELED && AppState.pickerPending) {
			AppState.pickerPending = false;
			finish();
		}
		
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			
			// The effect screen returns its output file in the "savepath" extra. The file is
			// decoded into AppState.loadedBitmap, not sourceBitmap, and only photoView is
			// refreshed, so the previews and the mask keep the earlier blur.
			case 101:
				try {
					Bundle bundle = data.getExtras();
					String path = bundle.getString("savepath");
					if (path != null) {
						savedPath = path;
						AppState.loadedBitmap = ImageUtils
								.loadSampledBitmap(PhotoCollageEditorActivity.this,
										screenSize.x, screenSize.y,
										true, null, savedPath);
						photoView.setImageBitmap(AppState.loadedBitmap);
					}
				} catch (Exception e) {
					// A null intent or null extras throws above and is only printed, and the
					// current image stays in place.
					e.printStackTrace();
				}
				break;

			// The bitmap is loaded from savedPath, the path resolved from the returned URI; a URI
			// that resolves to no path loads nothing and keeps savedPath.
			case 300:
				if (resultCode == RESULT_OK) {
					
					if (data != null) {
						String picked = UriPathResolver.getPath(this,
								data.getData());
						
						if (picked != null) {
							savedPath = picked;
							AppState.sourceBitmap = ImageUtils
									.loadSampledBitmap(PhotoCollageEditorActivity.this,
											screenSize.x, screenSize.y,
											true, null, savedPath);
							
							photoView.setImageBitmap(AppState.sourceBitmap);

							// The previews always use radius 25, while the mask below uses the
							// current blurRadius.
							previewBitmap = blurBitmap(AppState.sourceBitmap, 25);
							
							previewView1.setImageBitmap(previewBitmap);
							previewView2.setImageBitmap(previewBitmap);
							previewView3.setImageBitmap(previewBitmap);
							previewView4.setImageBitmap(previewBitmap);
							previewView5.setImageBitmap(previewBitmap);
							
							// The current mask shape and blur radius are reused, so a new photo
							// shows up in the same style.
							applyMaskToView(maskView, maskResourceId, blurBitmap(
									AppState.sourceBitmap, blurRadius));
						}
					}
				}
				break;
			// The letter-mask result is read from the static MaskState.bitmap, not from the
			// intent, so that field must hold the bitmap by the time RESULT_OK arrives.
			case 500:
				try {
					
					BitmapDrawable drawable = new BitmapDrawable(getResources(),MaskState.bitmap);
					
					stickerView.addSticker(new DrawableSticker(drawable));
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}

		} else {
			// Marks this screen's own result as cancelled. When the first chooser was dismissed,
			// the branch at the top has already called finish.
			setResult(RESULT_CANCELED);
		}
	}

	/**
	 * show sticker dialog
	 */
	private void showStickerDialog() {
		// A new full-screen dialog, grid and adapter are built on each call, so every listener
		// below refers to this dialog instance. The emoji set is shown first.
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.c9523);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		stickerGrid = (GridView) stickerDialog
				.findViewById(R.id.gridviewstickers);
		// The adapter gets this activity as its SelectionListener, so a tapped sticker ends in
		// onStickerChosen.
		stickerAdapter = new StickerAdapter(this, R.layout.c9529, StickerSets.emojiStickers,
				this);
		stickerGrid.setAdapter(stickerAdapter);

		emojiStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickeremoji);
		snapStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickersnap);
		loveStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickerlove);
		emoticonStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickeremoticon);
		foodStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickerfood);
		flowerStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickerflower);
		handStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickerhand);
		comicStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickercomic);
		vectorStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickervector);
		flagStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickerflag);
		festivalStickerView = (ImageView) stickerDialog
				.findViewById(R.id.imgstickerfestival);

		// Each category tab swaps in a new StickerAdapter over its StickerSets array, and the same
		// grid is reused.
		emojiStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(	
						PhotoCollageEditorActivity.this, R.layout.c9529,	
						StickerSets.emojiStickers,	
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});

		snapStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(	
						PhotoCollageEditorActivity.this, R.layout.c9529,	
						StickerSets.snapStickers,	
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});
		
		loveStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.loveStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});
		
		emoticonStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.emoticonStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});

		foodStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.foodStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});
		
		flowerStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.flowerStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});
		
		handStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.handStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});
		
		comicStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.comicStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});
		
		vectorStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.vectorStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});
		
		flagStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.flagStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});
		
		festivalStickerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stickerAdapter = new StickerAdapter(
						PhotoCollageEditorActivity.this, R.layout.c9529,
						StickerSets.festivalStickers,
						PhotoCollageEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);

			}
		});

		stickerDialog.show();

	}

	/**
	 * Builds the full-screen text dialog anew on each call and wires its five tabs and the done
	 * button. The tabs share one toggle scheme. Tapping a tab tagged "0" sets it to "1", resets
	 * the other tabs' tags and icons to "0", and empties the grids it does not use. Tapping a tab
	 * tagged "1" sets it back to "0". The layout must give each tab an initial tag, because
	 * getTag().equals is called with no null check.
	 */
	private void showTextDialog() {
		textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.c9532);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();

		RelativeLayout rel = (RelativeLayout) textDialog
				.findViewById(R.id.reltextgrid);

		// The tool area below the field takes half of AppSettings.screenHeight.
		rel.getLayoutParams().height = AppSettings.screenHeight / 2;

		keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
		fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
		colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
		textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
		alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
		textDoneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
		textEditor = (CustomEditText) textDialog
				.findViewById(R.id.customedittext);
		fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
		colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
		freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
		textColorLayout = (LinearLayout) textDialog
				.findViewById(R.id.lintextcolor);
		
		
		textOpacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
		
		textEditor.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		textOpacitySeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress 0 to 255 maps to view alpha 0 to 1, e.g. 128 gives about 0.50.
				// onTextBackgroundChosen resets the bar to 255, which is fully opaque.
				// call alpha for bitmap
				textEditor.setAlpha(progress / 255f);
				
			}
		});

		textDoneButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Empty text only shows a toast, and the dialog stays open.
				if (textEditor.getText().toString().length() != 0) {
					textEditor.setText(textEditor.getText().toString());
					// The sticker image is a snapshot of the text field, so later edits do not change it.
					// The field is unfocused first so that its cursor is not captured; the capture
					// ignores the field's own alpha (the opacity bar), so the drawable carries it.
					textEditor.setFocusableInTouchMode(false);
					textEditor.setFocusable(false);
					BitmapDrawable drawable = new BitmapDrawable(getResources(),captureView(textEditor));
					drawable.setAlpha(Math.round(textEditor.getAlpha() * 255));
					stickerView.addSticker(new DrawableSticker(drawable));
					textDialog.dismiss();
				} else {
					Toast.makeText(getApplicationContext(),
							"There is No Text To Save..", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		// The texture tab shows the colour layout with a background grid built with NO_TEXTURE and
		// a text-colour grid, and it hides the opacity bar.
		textureButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (v.getTag().equals("0")) {
					v.setTag("1");
					textureButton.setImageResource(R.drawable.color_over);
					alignButton.setImageResource(R.drawable.allignment);

					textEditor.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.CENTER_HORIZONTAL);

					alignButton.setTag("0");
					keyboardButton.setTag("0");
					fontButton.setTag("0");
					colorButton.setTag("0");

					textColorLayout.setVisibility(View.VISIBLE);
					textOpacitySeekBar.setVisibility(View.INVISIBLE);

					keyboardButton.setImageResource(R.drawable.keyboard_btn);
					fontButton.setImageResource(R.drawable.font);
					colorButton.setImageResource(R.drawable.color);
					alignButton.setImageResource(R.drawable.allignment);

					// The font grid is emptied so that only this tab's grids hold adapters.
					fontGrid.setAdapter(null);

					// freeColorAdapter holds the TextBackgroundAdapter for freeColorGrid, and
					// colorAdapter holds the TextColorAdapter for colorGrid.
					freeColorAdapter = new TextBackgroundAdapter(
							PhotoCollageEditorActivity.this,
							R.layout.c9533,
							TextureType.NO_TEXTURE,
							PhotoCollageEditorActivity.this);
					
					freeColorGrid.setAdapter(freeColorAdapter);
					
					colorAdapter = new TextColorAdapter(
							PhotoCollageEditorActivity.this,
							R.layout.c9533, StickerSets.textColors,
							PhotoCollageEditorActivity.this);
					
					colorGrid.setAdapter(colorAdapter);

				} else {
					// A tag other than "0" or "1" falls through both branches and leaves the tab
					// as it is.
					if (v.getTag().equals("1")) {
						v.setTag("0");
						textureButton.setImageResource(R.drawable.no_color);
						colorGrid.setAdapter(null);
						freeColorGrid.setAdapter(null);

						textColorLayout.setVisibility(View.INVISIBLE);
					} else {
					}
				}
			}
		});

		// Both branches apply centred gravity, so this tab mainly swaps icons and tags, and
		// opening it empties all three grids.
		alignButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (v.getTag().equals("0")) {
					v.setTag("1");
					alignButton.setImageResource(R.drawable.allignment_over);
					textureButton.setImageResource(R.drawable.color);

					textEditor.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.CENTER_HORIZONTAL);

					textureButton.setTag("0");
					fontButton.setTag("0");
					colorButton.setTag("0");
					keyboardButton.setTag("0");

					textColorLayout.setVisibility(View.INVISIBLE);
					textOpacitySeekBar.setVisibility(View.INVISIBLE);

					keyboardButton.setImageResource(R.drawable.keyboard_btn);
					fontButton.setImageResource(R.drawable.font);
					colorButton.setImageResource(R.drawable.color);
					textureButton.setImageResource(R.drawable.color);

					fontGrid.setAdapter(null);
					colorGrid.setAdapter(null);
					freeColorGrid.setAdapter(null);

				} else {
					if (v.getTag().equals("1")) {
						v.setTag("0");
						alignButton.setImageResource(R.drawable.allignment);

						textEditor.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.CENTER_VERTICAL);

						textColorLayout.setVisibility(View.INVISIBLE);
					} else {
					}
				}
			}
		});

		// Opening the colour tab binds colorGrid to the text colours, and freeColorGrid ends up on
		// the NEW_COLOR adapter, the last one set. textColorLayout stays INVISIBLE in this branch.
		colorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (v.getTag().equals("0")) {
					v.setTag("1");
					colorButton.setImageResource(R.drawable.color_over);
					textureButton.setImageResource(R.drawable.color);

					textEditor.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.CENTER_HORIZONTAL);

					textureButton.setTag("0");
					alignButton.setTag("0");
					keyboardButton.setTag("0");
					fontButton.setTag("0");

					textOpacitySeekBar.setVisibility(View.INVISIBLE);
					textColorLayout.setVisibility(View.INVISIBLE);

					keyboardButton.setImageResource(R.drawable.keyboard_btn);
					fontButton.setImageResource(R.drawable.font);
					textureButton.setImageResource(R.drawable.color);
					alignButton.setImageResource(R.drawable.allignment);

					fontGrid.setAdapter(null);

					freeColorAdapter = new TextBackgroundAdapter(
							PhotoCollageEditorActivity.this,
							R.layout.c9533,
							TextureType.NO_TEXTURE,
							PhotoCollageEditorActivity.this);
					
					freeColorGrid.setAdapter(freeColorAdapter);

					colorAdapter = new TextColorAdapter(
							PhotoCollageEditorActivity.this,
							R.layout.c9533, StickerSets.textColors, PhotoCollageEditorActivity.this);
					
					TextBackgroundAdapter newColorAdapter = new TextBackgroundAdapter(
							PhotoCollageEditorActivity.this,
							R.layout.c9533,
							TextureType.NEW_COLOR,
							PhotoCollageEditorActivity.this);
					
					freeColorGrid.setAdapter(newColorAdapter);
					
					colorGrid.setAdapter(colorAdapter);
				

				} else {
					if (v.getTag().equals("1")) {
						v.setTag("0");
						colorButton.setImageResource(R.drawable.color);
						textOpacitySeekBar.setVisibility(View.INVISIBLE);
						textColorLayout.setVisibility(View.INVISIBLE);
					} else {
					}
				}
			}
		});

		// Only the font grid is filled: FontAdapter gets fontAssets and this activity as listener.
		fontButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (v.getTag().equals("0")) {
					v.setTag("1");
					fontButton.setImageResource(R.drawable.font_over);
					colorButton.setImageResource(R.drawable.color);

					textEditor.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.CENTER_HORIZONTAL);

					colorButton.setTag("0");
					textureButton.setTag("0");
					alignButton.setTag("0");
					keyboardButton.setTag("0");

					textColorLayout.setVisibility(View.INVISIBLE);
					textOpacitySeekBar.setVisibility(View.INVISIBLE);

					keyboardButton.setImageResource(R.drawable.keyboard_btn);
					colorButton.setImageResource(R.drawable.color);
					textureButton.setImageResource(R.drawable.color);
					alignButton.setImageResource(R.drawable.allignment);

					colorGrid.setAdapter(null);
					freeColorGrid.setAdapter(null);

					fontAdapter = new FontAdapter(
							PhotoCollageEditorActivity.this, R.layout.c9525,
							fontAssets, PhotoCollageEditorActivity.this);
					fontGrid.setAdapter(fontAdapter);
				} else {
					if (v.getTag().equals("1")) {
						v.setTag("0");
						fontButton.setImageResource(R.drawable.font);
					} else {
					}
				}

			}
		});

		// Forces the soft keyboard up and focuses the field so typing goes into it. No other tab
		// hides the keyboard.
		keyboardButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (v.getTag().equals("0")) {
					v.setTag("1");
					keyboardButton.setImageResource(R.drawable.keyboard_over);
					textureButton.setImageResource(R.drawable.color);

					textEditor.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.CENTER_HORIZONTAL);

					textureButton.setTag("0");
					alignButton.setTag("0");
					fontButton.setTag("0");
					colorButton.setTag("0");

					textColorLayout.setVisibility(View.INVISIBLE);
					textOpacitySeekBar.setVisibility(View.INVISIBLE);

					fontButton.setImageResource(R.drawable.font);
					colorButton.setImageResource(R.drawable.color);
					textureButton.setImageResource(R.drawable.color);
					alignButton.setImageResource(R.drawable.allignment);

					fontGrid.setAdapter(null);
					colorGrid.setAdapter(null);
					freeColorGrid.setAdapter(null);

					InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

					textEditor.requestFocus();
				} else {
					if (v.getTag().equals("1")) {
						v.setTag("0");
						keyboardButton.setImageResource(R.drawable.keyboard_btn);
					} else {
					}
				}
			}
		});

		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Renders a view into a new ARGB_8888 bitmap. A view with no measured height is first measured
	 * with UNSPECIFIED specs, so it takes the size it asks for, and it is then laid out at the
	 * origin. A view that has been measured is drawn at its current width and height and laid out
	 * again on its current bounds. A width or height of 0 makes createBitmap throw
	 * IllegalArgumentException.
	 */
	public static Bitmap captureView(View v) {
		Bitmap b = null;
		if (v.getMeasuredHeight() <= 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // to get size of view
			b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);

			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);

			return b;
		} else {
			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);

			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);

			return b;
		}
	}

	/**
	 * Uses Display.getSize and falls back to the older getWidth and getHeight when that method is
	 * missing at runtime.
	 */
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Hides the soft keyboard for the window that holds edView; the request is addressed through
	 * that view's window token.
	 */
	public static void hideKeyboard(Context ctx, View edView) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edView.getWindowToken(), 0);
	}

	/**
	 * Passes the captured bitmap to a new CollageEditorSaveTask and starts it.
	 */
	void saveImageAsync(Bitmap bitmap) {
		new CollageEditorSaveTask(this, this, bitmap).execute();
	}

	/**
	 * Draws the sticker view into a bitmap of its on-screen size, including the white background
	 * set in onCreate. A width or height of 0, as before layout, makes createBitmap throw, and the
	 * save branch of onClick catches that.
	 */
	final Bitmap captureStickerView() {
		Bitmap bmp = null;
		bmp = Bitmap.createBitmap(stickerView.getWidth(),stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		stickerView.draw(canvas);

		return bmp;
	}

	/**
	 * Closes the first visible panel in the order texture, sticker, style, or else runs the
	 * default back handling. Unlike onBackPressed, it asks for no confirmation. isShown also
	 * requires every ancestor view to be visible.
	 */
	private void hidePanelsOrExit() {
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
	 * Shows the ad only when one has finished loading. Otherwise it starts a load for a later
	 * save, and the caller goes on saving without an ad.
	 */
	final void showInterstitial() {

		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Requests a new ad only when none is loaded, so repeated calls never replace an ad that is
	 * ready. onCreate calls it first, and the close listener calls it after each show.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Every caller passes either the fixed 25 or the radius taken from blurSeekBar.
	 */
	public Bitmap blurBitmap(Bitmap bitmap,float radius) {
		return ImageEffects.applyBlur(this, bitmap, radius);
	}
	
	
	/**
	 * Returns a copy of src, the same size, with a coloured halo. extractAlpha with a
	 * BlurMaskFilter paint gives a blurred alpha-only bitmap and its offset. That bitmap is drawn
	 * in glowColor, because alpha-only bitmaps take their colour from the paint, and src is then
	 * drawn unchanged on top. The offset can be negative because the blur spreads past src's
	 * edges, and halo that falls outside the fixed-size result is clipped.
	 */
	public Bitmap createGlowBitmap(Bitmap src, int glowColor) {
	    
		
		Bitmap glowBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(glowBitmap);
	    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

	    Paint p = new Paint();
	    p.setStyle(Paint.Style.STROKE);
	    p.setStrokeWidth(8);
	    p.setColor(glowColor);
	    p.setMaskFilter(new BlurMaskFilter(8, Blur.NORMAL));

	    int[] offsetXY = new int[2];
	    Bitmap alphaBitmap = src.extractAlpha(p, offsetXY);
	    Paint dst = new Paint();
	    dst.setStyle(Paint.Style.STROKE);
	    dst.setStrokeWidth(8);
	    dst.setColor(glowColor);
	    canvas.drawBitmap(alphaBitmap, offsetXY[0], offsetXY[1], dst);
		// The alpha bitmap is needed for only the one draw, so it is recycled right after it.
		alphaBitmap.recycle();
	    canvas.drawBitmap(src, 0,0, null);
	    
	    return glowBitmap;
	}
	
	/**
	 * Stores the chosen mask id so that later photo or blur changes reuse the shape, then rebuilds
	 * the mask view at the current blurRadius.
	 */
	@Override
	public void onTextureChosen(int maskId) {
		maskResourceId = maskId;
		
		applyMaskToView(maskView,maskResourceId,blurBitmap(AppState.sourceBitmap, blurRadius));
	}

	/**
	 * Decodes the mask drawable, crops the photo to the mask's size and keeps the photo only where
	 * the mask is opaque, then shows the result with a glow. The output always has the mask's
	 * pixel size: a 600 by 600 mask gives a 600 by 600 shape whatever the photo size. Every caller
	 * in this class passes a blurred photo, so the shape shows the blur, not the sharp image.
	 */
	@SuppressLint("NewApi")
	public void applyMaskToView(	
			ImageView maskView, int maskResourceId, Bitmap photoBitmap) {	


		// Decoded again from resources on every call, including each step of a blur drag.
		Bitmap mask = BitmapFactory.decodeResource(	
				getResources(), maskResourceId);	

		/*
		 * Build a result bitmap starting from photo bitmap and mask	
		 * bitmap	
		 */

		// Result bitmap built up from image and mask	
		Bitmap shapeImageBitmap = Bitmap.createBitmap(mask.getWidth(),	
				mask.getHeight(), Bitmap.Config.ARGB_8888);	

		// Crop the photoBitmap	
		photoBitmap = BitmapScaler.scale(	
				photoBitmap, mask.getWidth(),	
				mask.getHeight(), ScaleMode.CROP);	

		// Fill the shape bitmap with the photo	
		shapeImageBitmap.setHasAlpha(true);	
		// DST_ATOP takes its alpha from the mask (the source) and its colour from the photo (the
		// destination) where both are opaque. A transparent mask pixel therefore removes the photo
		// pixel under it, and partial mask alpha fades it.
		Canvas shapeCanvas = new Canvas(shapeImageBitmap);	
		Paint maskPaint = new Paint();	
		maskPaint.setStrokeWidth(10);	

		// Draw photo	
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));	
		// Drawn with no paint, so the photo becomes the destination that the mask pass reads.
		shapeCanvas.drawBitmap(photoBitmap, 0, 0, null);	

		// Apply mask over photo	
		shapeCanvas.drawBitmap(mask, 0, 0, maskPaint);	
/*
		 * Extra: Apply a shape frame	*/

		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));	
		Paint paint = new Paint();	
		paint.setColor(Color.WHITE);	
		paint.setStrokeWidth(10);	
		paint.setDither(true);	
		paint.setStyle(Paint.Style.STROKE);	
		paint.setStrokeJoin(Paint.Join.ROUND);	
		paint.setStrokeCap(Paint.Cap.ROUND);	
		paint.setPathEffect(new PathEffect());	
		paint.setAntiAlias(true);	
		Canvas newCanvas = new Canvas(shapeImageBitmap);	
		newCanvas.drawBitmap(shapeImageBitmap, 0, 0, paint);	

		// Update image view	
		maskView.setImageBitmap(createGlowBitmap(shapeImageBitmap, glowColor));

		// Keeping the unglowed result lets onColorChosen recolour the glow without decoding,
		// cropping or blurring again.
		AppState.maskBitmap = shapeImageBitmap;
	}
	/**
	 * Current halo colour, white until onColorChosen changes it, and reused whenever the mask is
	 * rebuilt.
	 */
	private int glowColor = Color.WHITE;
	/**
	 * onCreate overwrites this with the display width; 400 holds only until then.
	 */
	int screenWidth = 400;
	/**
	 * Sticker cap. Only numberSeekBar's onStopTrackingTouch writes it, so it stays 5 even though
	 * the bar's progress is set to 4.
	 */
	int maxStickers = 5; 
	/**
	 * Mask drawable used by every rebuild; it holds R.drawable.whitenone until a texture is
	 * chosen.
	 */
	int maskResourceId=R.drawable.whitenone;
	/**
	 * Mask blur radius, kept in step with blurSeekBar, which also starts at 25.
	 */
	int blurRadius=25;
	/**
	 * Loads a typeface from assets on each pick, using the item's toString as the path.
	 */
	@Override
	public void onFontChosen(Object item) {
		Typeface titleFont = Typeface.createFromAsset(
				getAssets(),
				item.toString());
		textEditor.setTypeface(titleFont);
		
		
	}

	/**
	 * Changes only the halo. It needs AppState.maskBitmap from an earlier applyMaskToView call,
	 * and the new colour stays in glowColor for later rebuilds.
	 */
	@Override
	public void onColorChosen(int color) {
		
		glowColor = color;
		
		maskView.setImageBitmap(createGlowBitmap(AppState.maskBitmap, glowColor));
		
	}
	/**
	 * @see dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener#onStickerChosen(int)
	 */
	@Override
	public void onStickerChosen(int stickerResId) {
		// The resource is wrapped in a DrawableSticker, and one pick closes the dialog.
		// stickerDialog must already exist, as it does when the pick comes from its grid.
		Drawable drawable = ContextCompat.getDrawable(	
				getApplicationContext(), stickerResId);	
		
		stickerView.addSticker(new DrawableSticker(drawable));
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}
	
	/**
	 * The palette value #123123 opens a colour picker that starts at red and applies its colour on
	 * OK; any other value is set as the text colour at once. Cancel leaves the colour unchanged.
	 */
	@Override
	public void onTextColorChosen(int color) {
		if(Color.parseColor("#123123") == color){
		final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			
				public void onOk(AmbilWarnaDialog dialog, int color) {
					textEditor.setTextColor(color);
				}
				
				public void onCancel(AmbilWarnaDialog dialog) {
					// cancel was selected by the user
				}
			});
			dialog.show();
		}else{
			textEditor.setTextColor(color);
			}
	}
	
	/**
	 * Here #f2f1f0 opens the picker, and #123123 means a transparent background, unlike in
	 * onTextColorChosen. The opacity bar is reset to 255 on every branch, even before a picked colour
	 * arrives.
	 */
	@Override
	public void onTextBackgroundChosen(int color) {
		if(Color.parseColor("#f2f1f0") == color){
			final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				
					public void onOk(AmbilWarnaDialog dialog, int color) {
						textEditor.setBackgroundColor(color);
					}
					
					public void onCancel(AmbilWarnaDialog dialog) {
						// cancel was selected by the user
					}
				});
			dialog.show();
		}else if(Color.parseColor("#123123") == color){
			
			// Transparent is stored as well, so textBackgroundColor tracks every palette choice.
			textBackgroundColor = Color.TRANSPARENT;
			textEditor.setBackgroundColor(Color.TRANSPARENT);
		}else{
			
			textBackgroundColor = color;
			textEditor.setBackgroundColor(color);
			}
		
		textOpacitySeekBar.setProgress(255);
	}
	
	/**
	 * Uses the same panel order as hidePanelsOrExit. With no panel open, it asks for confirmation
	 * in the savingalert layout, and a touch outside does not dismiss it. Yes runs the default
	 * back handling, and No only closes the dialog.
	 */
	@Override
	@SuppressLint("InflateParams")
	public void onBackPressed() {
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
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setCanceledOnTouchOutside(false);

			TextView tvDialog = (TextView) dialog
					.findViewById(R.id.textview_dialog);
			tvDialog.setText("Do you really want to leave this page?");

			Button btnImgYes = (Button) dialog
					.findViewById(R.id.imageviewYes);

			Button btnImgNo = (Button) dialog
					.findViewById(R.id.imageviewNo);

			btnImgYes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					dialog.dismiss();
					// super is named explicitly so that this override does not open the dialog
					// again.
					PhotoCollageEditorActivity.super.onBackPressed();

				}
			});

			btnImgNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});
			dialog.show();

		}
	}
	
	/**
	 * Handles the toolbar views by id. The texture, sticker and style buttons toggle their own
	 * panel and hide the others when opening. The text, effect, letter-mask and gallery buttons
	 * close panels and then open a dialog or another screen. Each branch that starts another
	 * screen clears AppState.pickerPending first, so a cancel there does not finish this editor.
	 */
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View v) {
		if (v.getId() == R.id.imgtextureclick) {

			if (texturePanel.getVisibility() == View.VISIBLE) {
				texturePanel.setVisibility(View.GONE);
			} else {
				// The slide animation starts before the panel is made visible.
				texturePanel.startAnimation(AnimationUtils.loadAnimation(	
						getApplicationContext(), R.anim.end_top));
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.imgstickerclick) {

			if (stickerPanel.getVisibility() == View.VISIBLE) {
				stickerPanel.setVisibility(View.GONE);
			} else {
				// stickerPanel is never made visible here; stickers are picked from the
				// full-screen dialog instead.
				texturePanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				showStickerDialog();
			}
		}else if (v.getId() == R.id.imgtextclick) {
			
			
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			showTextDialog();
		} else if (v.getId() == R.id.imgsaveclick) {
			try
			{	
				// Locking happens before the capture. No in the dialog or onRestart undoes it.
				stickerView.setLocked(true);
			// This first capture is only checked before the question is asked. Yes captures again
			// after the dialog closes, and that second bitmap is the one saved.
			Bitmap captured =  captureStickerView();
			
				if(captured!=null){
					
					
					final Dialog dialog = new Dialog(this);
					
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.savingalert);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog.setCanceledOnTouchOutside(false);
					

					Button btnImgYes = (Button) dialog
							.findViewById(R.id.imageviewYes);

					Button btnImgNo = (Button) dialog
							.findViewById(R.id.imageviewNo);

					btnImgYes.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Yes shows an interstitial if one is loaded and starts the save
							// either way.
							dialog.dismiss();
							stickerView.setLocked(true);

							Bitmap bitmap = captureStickerView();

							if (bitmap != null) {
								showInterstitial();
								saveImageAsync(bitmap);
							} else {
								Toast.makeText(PhotoCollageEditorActivity.this,
										"Something Wrong Please Try Again !!!",Toast.LENGTH_LONG)
										.show();
							}
						}
					});

					btnImgNo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							stickerView.setLocked(false);
							dialog.dismiss();
						}
					});
					dialog.show();
					
					
					
				}else{
					Toast.makeText(PhotoCollageEditorActivity.this,
							"Something Wrong Please Try Again !!!",Toast.LENGTH_LONG)
							.show();
				}
			}catch(Exception e){
				
			}
				
		} else if (v.getId() == R.id.imgeffectclick) {

			// The effect screen gets the current file path, and its result comes back as request
			// 101.
			AppState.pickerPending = false;
			
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);

			Intent intent = new Intent(PhotoCollageEditorActivity.this,
					DecodeHostActivity.class);
			intent.putExtra("inputpath", savedPath);

			startActivityForResult(intent, 101);
		} else if (v.getId() == R.id.imgclickShape) {

			if (stylePanel.getVisibility() == View.VISIBLE) {
				stylePanel.setVisibility(View.GONE);
			} else {
				texturePanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils.loadAnimation(	
						getApplicationContext(), R.anim.end_top));
			}
		}else if(v.getId() == R.id.imgphototext){
			// The letter-mask result comes back as request 500 through MaskState.bitmap.
			AppState.pickerPending = false;
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			startActivityForResult(new Intent(this,
					LetterMaskActivity.class), 500);
		} else if (v.getId() == R.id.imgclgclick) {
			AppState.pickerPending = false;
			
			texturePanel.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);

			Intent intent = null;
			// Same chooser as in onCreate: GET_CONTENT below KitKat, OPEN_DOCUMENT with
			// CATEGORY_OPENABLE from KitKat on. The result comes back as request 300.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				intent = new Intent(Intent.ACTION_GET_CONTENT);
			} else {
				
				intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
			}
			
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent,	
					"Select Picture"), 300);
		}
	}

	/**
	 * Closes panels in the same order as back, but leaves without the confirmation dialog.
	 */
	public void onClickBack(View v) {

		hidePanelsOrExit();
	}

	/**
	 * Sets up ads, opens the image chooser, then binds views and sizes the nested frames from the
	 * screen width. The views get AppState.sourceBitmap and its blur straight away, before the
	 * chooser's result arrives. Request 300 later replaces both.
	 */
	@SuppressLint({"NewApi","ClickableViewAccessibility"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k753_10);
		

		// Ad set-up failures are caught here so that the editor still opens.
		try {
			MobileAds.initialize(PhotoCollageEditorActivity.this,
					getString(R.string.APPID));
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}

		// Marks the chooser opened below as the one whose cancel closes the editor.
		AppState.pickerPending = true;
		
		Intent intent = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		} else {
			
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}
		
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent,	
				"Select Picture"), 300);
		
		// The close listener reloads, so a new ad is requested after each show.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitial();
			}
		});

		
		loadInterstitial();

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenSize = getDisplaySize(windowManager.getDefaultDisplay());
		stickerView = (StickerView123) findViewById(R.id.sticker_view);
		// The white background becomes part of every saved image, because captureStickerView draws
		// the whole view.
		stickerView.setBackgroundColor(Color.WHITE);
		stickerView.setLocked(false);
		stickerView.setConstrained(true);

		texturePanel = findViewById(R.id.includetexture);
		stickerPanel = findViewById(R.id.includesticker);
		stylePanel = findViewById(R.id.includestyle);

		texturePanel.setVisibility(View.GONE);
		stickerPanel.setVisibility(View.GONE);
		stylePanel.setVisibility(View.GONE);
		
		previewView1 = (ImageView) findViewById(R.id.imageView1);
		previewView2 = (ImageView) findViewById(R.id.imageView2);
		previewView3 = (ImageView) findViewById(R.id.imageView3);
		previewView4 = (ImageView) findViewById(R.id.imageView4);
		previewView5 = (ImageView) findViewById(R.id.imageView5);
		
		textLayer = (RelativeLayout)findViewById(R.id.relView6);
		stickerLayer = (RelativeLayout)findViewById(R.id.relView7);
		photoView = (PaddedImageView) findViewById(R.id.imageView6);
		maskView = (ImageView) findViewById(R.id.img_mask);

		previewBitmap = blurBitmap(AppState.sourceBitmap, 25);

		photoView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				hideKeyboard(PhotoCollageEditorActivity.this, v);
				return false;
			}
		});
		
		photoView.setOnTouchListener(new DragTouchListener());
		
		previewView1.setImageBitmap(previewBitmap);
		previewView2.setImageBitmap(previewBitmap);
		previewView3.setImageBitmap(previewBitmap);
		previewView4.setImageBitmap(previewBitmap);
		previewView5.setImageBitmap(previewBitmap);
		photoView.setImageBitmap(AppState.sourceBitmap);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		screenWidth = size.x;

		int previewSize = screenWidth ;

		// Sizes follow the display width. On a 1080-pixel screen the frames are 1080, 972, 864,
		// 756 and 648 pixels square, the sticker view is 1080, and the photo, text layer and
		// sticker layer are 540.
		previewView1.getLayoutParams().width = previewSize;
		previewView1.getLayoutParams().height = previewSize;
		
		stickerView.getLayoutParams().width = previewSize;
		stickerView.getLayoutParams().height = previewSize;
		

		previewParams2 = previewView2.getLayoutParams();
		// Integer division truncates: a 1079-pixel width gives 1079*90/100 = 971.
		previewParams2.height = previewSize * 90 / 100;
		previewParams2.width = previewSize * 90 / 100;

		previewParams3 = previewView3.getLayoutParams();
		previewParams3.height = previewSize * 80 / 100;
		previewParams3.width = previewSize * 80 / 100;

		previewParams4 = previewView4.getLayoutParams();
		previewParams4.height = previewSize * 70 / 100;
		previewParams4.width = previewSize * 70 / 100;

		previewParams5 = previewView5.getLayoutParams();
		previewParams5.height = previewSize * 60 / 100;
		previewParams5.width = previewSize * 60 / 100;

		photoParams = photoView.getLayoutParams();
		photoParams.height = previewSize * 50 / 100;
		photoParams.width = previewSize * 50 / 100;

		textLayerParams = textLayer.getLayoutParams();
		textLayerParams.height = previewSize * 50 / 100;
		textLayerParams.width = previewSize * 50 / 100;
		
		stickerLayerParams = stickerLayer.getLayoutParams();
		stickerLayerParams.height = previewSize * 50 / 100;
		stickerLayerParams.width = previewSize * 50 / 100;
		

		numberSeekBar = (SeekBar) findViewById(R.id.seekBar_number);
		
		blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
		
		blurSeekBar.setProgress(25);
		
		blurSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			// Every progress step, each step of a drag included, blurs the full source, decodes
			// the mask and rebuilds the glow.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
				blurRadius=progress;
				applyMaskToView(maskView,maskResourceId,blurBitmap(AppState.sourceBitmap, progress));
			}
			
		});
		

		numberSeekBar.setProgress(4);
		numberSeekBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

						// The cap is read only when a drag ends. Lowering it below the current
						// sticker count snaps the bar back: with 3 stickers, a drag to 1 restores
						// 3.
						maxStickers = seekBar.getProgress();
						
						if (maxStickers < stickerView.getStickerCount()) {
							Toast.makeText(getApplicationContext(),"You can not decrease number of stickers..",Toast.LENGTH_LONG).show();
							numberSeekBar.setProgress(stickerView
									.getStickerCount());
							maxStickers = stickerView.getStickerCount();
						}

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

					}
				});
		stickerView.setOnStickerOperationListener(new OperationSticker() {

			@Override
			public void onStickerFlipped(Drawable2 sticker) {

			}

			@Override
			public void onStickerDragFinished(Drawable2 sticker) {

			}

			@Override
			public void onStickerZoomFinished(Drawable2 sticker) {

			}

			@Override
			public void onStickerFlippedVertically(Drawable2 sticker) {

				
			}

			@Override
			public void onStickerDeleted(Drawable2 sticker) {

			}

			@Override
			public void onStickerClicked(Drawable2 sticker) {

			}

			@Override
			public void onStickerAdded(Drawable2 sticker) {
			
				// At exactly the cap, reopenStickerEdit is called. Past it, removeCurrentSticker
				// is called, so with a cap of 5 a sixth add triggers the removal.
				if (stickerView.getStickerCount() == maxStickers) {
					stickerView.reopenStickerEdit();
				}
				
				if (stickerView.getStickerCount() > maxStickers) {
					stickerView.removeCurrentSticker();
				}
			}

			@Override
			public void onTouchDown(Drawable2 sticker) {

				// Any touch on a sticker hides the keyboard.
				hideKeyboard(PhotoCollageEditorActivity.this, stickerView);
			}

			@Override
			public void onTouchMove(Drawable2 sticker) {

				hideKeyboard(PhotoCollageEditorActivity.this, stickerView);
			}

			@Override
			public void onTouchUp(Drawable2 sticker) {

				hideKeyboard(PhotoCollageEditorActivity.this, stickerView);
			}
		});
		
		// Both thumbnail rows get this activity as listener, so their picks come back through the
		// SelectionListener methods here.
		ThumbnailBuilder.populateTextures(	this,
				(LinearLayout) findViewById(R.id.linear_frame),	
				this, 55);
		ThumbnailBuilder.populateColors(	this,
				(LinearLayout) findViewById(R.id.linear_frame123),	
				this, 55);

	}

	/**
	 * Releases the banner when the activity is destroyed; any error is ignored.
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

		// Pauses the banner with the activity; errors are ignored.
		try {
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Called when the activity returns after being stopped, such as after the effect or
	 * letter-mask screens; the sticker view is unlocked before super.onRestart.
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

		// Resumes the banner with the activity; errors are ignored.
		try {
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception e) {

		}
	}

	
}
