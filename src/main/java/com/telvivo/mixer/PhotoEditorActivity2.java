/*
 * Runs a layered image editor: a background preview image (a blurred photo, a texture or a solid
 * color) sits under a StickerView123 that collects picture stickers, text stickers captured from
 * an edit field, and bitmaps returned from LetterMaskActivity. onCreate lays out the screen and
 * launches an image picker at once, and onActivityResult loads the picked file into
 * AppState.currentBitmap and shows a blurred copy. Toolbar taps arrive in onClick, which opens one
 * panel, the sticker or text dialog, the mask screen, another picker or the save confirmation.
 * Adapters report choices back through the SelectionListener callbacks. State is shared through
 * static AppState fields, and AppState.pickPending decides whether a cancelled pick closes the
 * editor.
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileNotFoundException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppSettings;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CustomEditText;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

import yuku.ambilwarna.AmbilWarnaDialog;

public class PhotoEditorActivity2 extends Activity implements OnClickListener,
        SelectionListener {

    static final String TAG = PhotoEditorActivity2.class.getSimpleName();
    /**
     * Category tabs of the sticker dialog; showStickerPicker looks them up again in each new
     * dialog, so after any call they refer to the latest dialog's views.
     */
    private ImageView emojiStickerButton;
    private ImageView snapStickerButton;
    private ImageView loveStickerButton;
    private ImageView emoticonStickerButton;
    private ImageView foodStickerButton;
    private ImageView flowerStickerButton;
    private ImageView handStickerButton;
    private ImageView comicStickerButton;
    private ImageView vectorStickerButton;
    private ImageView flagStickerButton;
    private ImageView festivalStickerButton;
    ProgressDialog progressDialog;
    /**
     * Display size from screenSizeOf, filled in during onCreate; it bounds the sampling of picked
     * images in onActivityResult and sizes the solid-color bitmap in onColorChosen, so both depend
     * on onCreate having run.
     */
    private Point screenSize;
    /**
     * Layer holding all stickers; captureSticker draws it into the bitmap that gets saved, and the
     * save branch of onClick locks it while the confirmation is open.
     */
    StickerView123 stickerView;
    /**
     * After any onClick branch at most one of these three panels is visible, and onBackPressed
     * hides whichever is showing before it offers to leave.
     */
    private View textureLayout;
    private View stickerLayout;
    private View styleLayout;
    /**
     * Blurred copy of the background, made with radius 25 in onCreate and again after each photo
     * pick; the seek bar writes its own result to AppState.blurPreviewBitmap instead of here.
     */
    Bitmap previewBitmap;
    /**
     * Its progress is used directly as the blur radius; onTextureChosen and onColorChosen move it
     * back to 0.
     */
    private SeekBar blurSeekBar;
    ImageView previewImage;
    private AdView adView;
    /**
     * Created in onCreate before the first requestInterstitial call, which uses it without a null
     * check, so that method must not run before onCreate has set it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Toolbar buttons of the text dialog, looked up again on every showTextEditor call because
     * each call builds a new dialog.
     */
    ImageView keyboardButton;
    ImageView fontButton;
    ImageView colorButton;
    ImageView textureButton;
    ImageView alignButton;
    ImageView doneButton;
    /**
     * Text field of the text dialog; the font, text color, background and opacity handlers all
     * write to it, and the done button captures its pixels as a sticker.
     */
    CustomEditText textEditText;
    Dialog textDialog;
    GridView fontGrid;
    FontAdapter fontAdapter;
    TextColorAdapter colorAdapter;
    GridView colorGrid;
    /**
     * Built by the texture button but placed into colorGrid; freeColorGrid is only ever set to
     * GONE in this activity.
     */
    TextBackgroundAdapter freeColorAdapter;
    GridView freeColorGrid;
    /**
     * Panel holding the color grid; the texture, align and color buttons all slide it in with the
     * start_bottom animation.
     */
    LinearLayout textColorLayout;
    /**
     * Its progress divided by 255 becomes the text field's alpha; onTextBackgroundChosen puts it
     * back at 255 after every background choice.
     */
    private SeekBar opacitySeekBar;
    /**
     * Background color chosen for text, copied into each text sticker on done; it starts at 0, the
     * int value of Color.TRANSPARENT, and the clear entry resets it to that.
     */
    int textBackgroundColor;
    int textAlignmentMode = 1;
    private GridView stickerGrid;
    StickerAdapter stickerAdapter;
    /**
     * Current sticker dialog; onStickerChosen closes it after adding the tapped sticker.
     */
    private Dialog stickerDialog;
    boolean isFirstPick = true;
    /**
     * Read by the interstitial close listener, which finishes the activity when this is true.
     */
    boolean isSaving = false;
    /**
     * Path of the last loaded image, set from a request 300 pick or from the savepath extra of
     * request 101; being static, it outlives this activity instance.
     */
    public static String imagePath;
    /**
     * Asset paths, 38 of them, handed to FontAdapter; onFontChosen gets one back and loads it with
     * Typeface.createFromAsset, so each must exist under assets with exactly the case shown, such
     * as hellofont3.TTF.
     */
    String[] fontAssetPaths = {"fonts/hellofont1.ttf",
            "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf", "fonts/hellofont5.ttf",
            "fonts/hellofont6.otf", "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf", "fonts/hellofont11.otf",
            "fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
            "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
            "fonts/hellofont18.otf","fonts/hellofont19.ttf", "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf", "fonts/hellofont22.ttf",
            "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf", "fonts/hellofont26.ttf",
            "fonts/hellofont27.ttf", "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf", "fonts/hellofont30.otf",
            "fonts/hellofont31.ttf", "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf",
            "fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
            "fonts/hellofont38.ttf",

    };
    /**
     * Last solid background color from onColorChosen, starting as white; each text sticker
     * receives it through setBackgroundColor when done is tapped.
     */
    private int fillColor = Color.WHITE;
    /**
     * Placeholder width replaced in onCreate by the display width, which then sets both sides of
     * previewImage and stickerView.
     */
    private int screenWidth = 400;
    /**
     * Mirrors the blur seek bar; 25 matches the radius onCreate uses for the first preview and the
     * bar's initial progress.
     */
    int blurRadius = 25;

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view with no measured height yet is measured
     * with UNSPECIFIED specs, which give its natural content size, then laid out at 0,0 and drawn.
     * A view that already has a height keeps its current width and height and is laid out again at
     * its own bounds before drawing. Bitmap.createBitmap throws IllegalArgumentException when
     * either size is 0.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = null;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
        }
        return bitmap;
    }

    /**
     * Reads the display size into a Point. Display.getSize only exists from API level 13, so on
     * older platforms the call raises NoSuchMethodError and the deprecated getWidth and getHeight
     * fill in the same two values.
     */
    @SuppressLint("NewApi")
    private static Point screenSizeOf(Display display) {
        Point point = new Point();

        try {
            display.getSize(point);
        } catch (NoSuchMethodError e) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Asks the input method manager to hide the soft keyboard for the window that holds the view;
     * the view must be attached to a window, since its window token is what identifies the
     * keyboard's target.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hands the composed bitmap to PhotoEditor2SaveTask. It is called only from the save confirmation.
     */
    private void saveImageAsync(Bitmap bitmap) {
        new PhotoEditor2SaveTask(this, this, bitmap).execute();
    }

    /**
     * The same save, in the form SaveDialogClickListener calls.
     */
    static void saveImage(PhotoEditorActivity2 activity, Bitmap bitmap) throws FileNotFoundException {
        activity.saveImageAsync(bitmap);
    }

    /**
     * Draws stickerView at its laid-out size, so the bitmap holds the white background set in
     * onCreate with every sticker on top. Before layout the size is 0 and createBitmap throws
     * instead. The save branch of onClick and its Yes handler each call this once.
     */
    final Bitmap captureSticker() {
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(),
                stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shows the interstitial only once it has loaded; otherwise it starts a load, so a later call
     * can find one ready.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestInterstitial();
        }
    }

    /**
     * Skips the request while an ad is already loaded. onCreate calls this once, and the ad
     * listener calls it again after every failed load and every close, so a new ad is requested
     * each time. Every request is tagged for child-directed treatment.
     */
    final void requestInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * A new full-screen dialog is built on every call. Each category button replaces the grid's
     * adapter with one built from that category's sticker set. The first adapter shows the emoji
     * set, like the emoji button. A tapped sticker arrives through onStickerChosen, which adds it and
     * closes this dialog.
     */
    private void showStickerPicker() {
        stickerDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9523);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.gridviewstickers);
        // Cell layout and sticker array are chosen together for each category. The activity goes
        // in twice: as context and as the callback target for taps.
        stickerAdapter = new StickerAdapter(this, dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9529,
                StickerSets.emojiStickers, PhotoEditorActivity2.this);
        stickerGrid.setAdapter(stickerAdapter);
        emojiStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickeremoji);
        snapStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickersnap);
        loveStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickerlove);
        emoticonStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickeremoticon);
        foodStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickerfood);
        flowerStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickerflower);
        handStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickerhand);
        comicStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickercomic);
        vectorStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickervector);
        flagStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickerflag);
        festivalStickerButton = (ImageView) stickerDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickerfestival);

        // Each tab builds a brand-new adapter and swaps it into the grid instead of changing the
        // old adapter's data, so nothing from the previous category carries over.
        emojiStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9529, StickerSets.emojiStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);

            }
        });

        snapStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9533, StickerSets.snapStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);
            }
        });
        loveStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9531, StickerSets.loveStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);

            }
        });
        emoticonStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9530, StickerSets.emoticonStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);

            }
        });
        foodStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9532, StickerSets.foodStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);

            }
        });
        flowerStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9536, StickerSets.flowerStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);

            }
        });
        handStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9535, StickerSets.handStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);

            }
        });
        comicStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9534, StickerSets.comicStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);

            }
        });
        vectorStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.s481c9525, StickerSets.vectorStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);

            }
        });
        flagStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9538, StickerSets.flagStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);
            }
        });
        festivalStickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.s481c9510, StickerSets.festivalStickers,
                        PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);
            }
        });
        stickerDialog.show();
    }

    /**
     * Builds a new full-screen text dialog on every call and wires its toolbar. The keyboard,
     * font, color, texture and align buttons switch between typing, the font grid and the color
     * panel, and done turns the text into a sticker. The dialog is shown before its views are
     * looked up, and the keyboard is forced open at the end so typing can start right away.
     */
    private void showTextEditor() {
        textDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.c9532);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout textLayout = (RelativeLayout) textDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.reltextgrid);
        ViewGroup.LayoutParams gridParams = textLayout.getLayoutParams();
        // The grid area takes half of the screen height stored in AppSettings, so 1920 gives 960;
        // the params object is changed in place rather than set again.
        gridParams.height = AppSettings.screenHeight / 2;
        keyboardButton = (ImageView) textDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgkeyboard);
        fontButton = (ImageView) textDialog.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgfont);
        colorButton = (ImageView) textDialog.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgcolor);
        textureButton = (ImageView) textDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgtexture);
        alignButton = (ImageView) textDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgalighment);
        doneButton = (ImageView) textDialog.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgtextdones);
        textEditText = (CustomEditText) textDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.customedittext);
        fontGrid = (GridView) textDialog.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.gridviewfont);
        colorGrid = (GridView) textDialog.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.gridviewcolor);
        freeColorGrid = (GridView) textDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.girdviewfreecolor);
        textColorLayout = (LinearLayout) textDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.lintextcolor);
        opacitySeekBar = (SeekBar) textDialog
                .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.seektextopocity);

        // Centered gravity makes every line of the captured bitmap centered within the field's
        // width.
        textEditText.setGravity(Gravity.CENTER);
        opacitySeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(final SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(final SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(final SeekBar seekBar,
                                                  final int progress, final boolean fromUser) {
                        // Alpha is progress / 255: 255 gives 1.0, 128 gives about 0.5 and 0 hides
                        // the text. The float factor avoids integer division, which would give 0
                        // for every progress below 255.
                        textEditText.setAlpha(progress * 1.0f / 255);
                    }
                });

        doneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The dialog closes in every case, including when nothing is added.
                textDialog.dismiss();
                // Empty or whitespace-only text adds nothing, so a blank field never becomes an
                // invisible sticker.
                if (textEditText.getText().toString().trim().length() > 0) {
                    // The background is cleared before capturing, so the sticker bitmap has a
                    // transparent backdrop. The chosen color is passed separately through
                    // setTextBackgroundColor.
                    textEditText.setBackgroundColor(Color.TRANSPARENT);
                    // The sticker holds a picture of the field, so later edits to the field leave
                    // stickers already added unchanged.
                    final TextSticker textSticker = new TextSticker(
                            PhotoEditorActivity2.this);
                    textSticker.setDrawable(new BitmapDrawable(getResources(),
                            captureView(textEditText)));
                    // The capture ignores the field's own alpha (the opacity bar): the drawable carries it.
                    textSticker.getDrawable().setAlpha(Math.round(textEditText.getAlpha() * 255));
                    // fillColor stays -1 (0xFFFFFFFF, opaque white) until onColorChosen sets it.
                    textSticker.setBackgroundColor(fillColor);
                    textSticker.setTextBackgroundColor(textBackgroundColor);
                    // Added to the same layer that captureSticker draws, so the text becomes part
                    // of the saved image.
                    stickerView.addSticker(textSticker);
                }
            }
        });

        textureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Hides the font grid, fills colorGrid with a TextBackgroundAdapter over the same
                // textColors list that the color button uses, and slides the panel in. colorGrid
                // is hidden and shown again around the start of the animation.
                fontGrid.setVisibility(View.GONE);
                freeColorAdapter = new TextBackgroundAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.cellstrip,
                        StickerSets.textColors,
                        PhotoEditorActivity2.this);
                colorGrid.setAdapter(freeColorAdapter);
                colorGrid.setVisibility(View.GONE);
                freeColorGrid.setVisibility(View.GONE);
                textColorLayout.setVisibility(View.VISIBLE);
                textColorLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.anim.start_bottom));
                textColorLayout.setVisibility(View.VISIBLE);
                colorGrid.setVisibility(View.VISIBLE);
            }
        });

        alignButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                fontGrid.setVisibility(View.GONE);
                // Shows the text colour list in the same grid and panel that the color button
                // uses.
                colorAdapter = new TextColorAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.cellstrip,
                        StickerSets.textColors,
                        PhotoEditorActivity2.this);
                colorGrid.setAdapter(colorAdapter);
                colorGrid.setVisibility(View.GONE);
                freeColorGrid.setVisibility(View.GONE);
                textColorLayout.setVisibility(View.VISIBLE);
                textColorLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.anim.start_bottom));
                textColorLayout.setVisibility(View.VISIBLE);
                colorGrid.setVisibility(View.VISIBLE);
            }
        });

        colorButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Same panel routine as the texture button, but colorGrid gets a TextColorAdapter
                // over the textColors list.
                fontGrid.setVisibility(View.GONE);
                colorAdapter = new TextColorAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.cellstrip,
                        StickerSets.textColors,
                        PhotoEditorActivity2.this);
                colorGrid.setAdapter(colorAdapter);
                colorGrid.setVisibility(View.GONE);
                freeColorGrid.setVisibility(View.GONE);
                textColorLayout.setVisibility(View.VISIBLE);
                textColorLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.anim.start_bottom));
                textColorLayout.setVisibility(View.VISIBLE);
                colorGrid.setVisibility(View.VISIBLE);
            }
        });

        fontButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // toggleSoftInput flips the keyboard's current state, so an open keyboard closes
                // and leaves room for the font grid; colorGrid is hidden so that only one grid
                // shows.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(
                        InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                colorGrid.setVisibility(View.GONE);
                fontGrid.setVisibility(View.VISIBLE);
                // A fresh FontAdapter is built on each tap; onFontChosen treats each item's
                // toString as an asset path, which these entries supply.
                fontAdapter = new FontAdapter(PhotoEditorActivity2.this,
                        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.fontdemo,
                        fontAssetPaths,
                        PhotoEditorActivity2.this);
                fontGrid.setAdapter(fontAdapter);

            }
        });
        keyboardButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Toggles the keyboard and hides both grids, so the field is uncovered for typing.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(
                        InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
                fontGrid.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
            }
        });

        // SHOW_FORCED opens the keyboard as soon as the dialog appears, without waiting for a tap
        // in the field.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Thin wrapper over ImageEffects.applyBlur with this activity as context; callers pass either
     * the seek bar's progress or a fixed 25.
     */
    public Bitmap blurBitmap(Bitmap bitmap, float blurRad) {
        return ImageEffects.applyBlur(PhotoEditorActivity2.this, bitmap, blurRad);
    }

    /**
     * Makes the chosen drawable resource the new unblurred background. currentBitmap is assigned
     * before the bar moves because setProgress fires the bar's listener when the value changes:
     * going from 25 to 0, that listener blurs the new texture at radius 0 and shows it. If the bar
     * is already at 0, no callback runs and the plain bitmap set here stays.
     */
    @Override
    public void onTextureChosen(final int textureId) {
        AppState.currentBitmap = BitmapFactory.decodeResource(getResources(),
                textureId);
        previewImage.setImageBitmap(AppState.currentBitmap);

        blurRadius = 0;
        blurSeekBar.setProgress(blurRadius);
    }

    /**
     * item.toString() must name an asset, such as an entry of fontAssetPaths; createFromAsset
     * throws a RuntimeException for a missing asset, and this method does not catch it.
     */
    @Override
    public void onFontChosen(final Object item) {
        Typeface myTypeface = Typeface.createFromAsset(getAssets(),
                item.toString());
        textEditText.setTypeface(myTypeface);
    }

    /**
     * Replaces the background with a bitmap of the screen's size painted in one color, and keeps
     * the color in fillColor for later text stickers. At 1080 by 1920 that bitmap takes 1080 ×
     * 1920 × 4 = 8,294,400 bytes. As in onTextureChosen, moving the bar to 0 lets its listener
     * redraw the preview.
     */
    @Override
    public void onColorChosen(final int color) {
        fillColor = color;
        AppState.currentBitmap = Bitmap.createBitmap(screenSize.x,
                screenSize.y, Bitmap.Config.ARGB_8888);
        AppState.currentBitmap.eraseColor(color);
        previewImage.setImageBitmap(AppState.currentBitmap);
        blurRadius = 0;
        blurSeekBar.setProgress(blurRadius);

    }

    /**
     * Turns the tapped resource id into a drawable and adds it to the layer; dismiss runs only
     * while the picker is still open.
     */
    @Override
    public void onStickerChosen(final int imageId) {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), imageId);
        stickerView.addSticker(new DrawableSticker(drawable));

        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }

    }

    /**
     * Color.parseColor with six hex digits yields an opaque int, 0xFF123123, and the test is plain
     * int equality, so the adapter must deliver exactly that value for the free picker to open.
     * Any other int becomes the text color at once. The free picker starts at red, and cancelling
     * it leaves the text color unchanged.
     */
    @Override
    public void onTextColorChosen(final int color) {
        // This color marks the entry that opens the free color picker
        int color1 = Color.parseColor("#123123");
        if (color1 == color) {
            new AmbilWarnaDialog(PhotoEditorActivity2.this,
                    Color.RED, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {

                        @Override
                        public void onOk(final AmbilWarnaDialog amDialog,
                                         final int color) {
                            // This color is the picker's result, shadowing the method's parameter
                            // of the same name.
                            textEditText.setTextColor(color);

                        }

                        @Override
                        public void onCancel(final AmbilWarnaDialog ambilWarnaDialog) {
                        }
                    }).show();
        } else {
            textEditText.setTextColor(color);
        }

    }

    /**
     * Sets the text background. textBackgroundColor keeps the choice for the sticker built on done.
     */
    @Override
    public void onTextBackgroundChosen(final int color) {
        // The first color opens the free color picker, the second one clears the background
        int color1 = Color.parseColor("#f2f1f0");
        int color2 = Color.parseColor("#123123");
        // Both markers are opaque ints, 0xFFF2F1F0 and 0xFF123123, compared by equality; the
        // second is the same value that opens the text color picker in onTextColorChosen. In the
        // picker case textBackgroundColor changes only when OK is pressed. In the other two cases
        // the field and the stored color change together, so the sticker built on done matches
        // what the field shows.
        if (color1 == color) {
            new AmbilWarnaDialog(PhotoEditorActivity2.this,
                    Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(final AmbilWarnaDialog amDialog,
                                 final int color) {
                    textBackgroundColor = color;
                    textEditText.setBackgroundColor(color);

                }

                @Override
                public void onCancel(final AmbilWarnaDialog ambilWarnaDialog) {
                }
            }).show();
        } else {
            if (color2 == color) {
                textBackgroundColor = Color.TRANSPARENT;
                textEditText.setBackgroundColor(Color.TRANSPARENT);
            } else {
                textBackgroundColor = color;
                textEditText.setBackgroundColor(color);
            }

        }

        // Runs right after every choice, even while the free picker is still open. Moving the bar
        // to 255 fires its listener and restores the field's alpha to 1.0; if the bar already sits
        // at 255, nothing fires.
        opacitySeekBar.setProgress(255);

    }

    /**
     * Dispatches results by request code: 300 is a photo pick, 500 the mask screen, and 101
     * carries a savepath extra. A cancelled result finishes the editor only while
     * AppState.pickPending is still true, which holds for the pick started by onCreate. The
     * gallery and effect buttons clear the flag first, so cancelling those keeps the editor open.
     */
    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        // If the initial image pick was cancelled, leave the editor.
        if (resultCode == RESULT_CANCELED && AppState.pickPending) {
            AppState.pickPending = false;
            finish();
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    try {

                        // Missing extras make this line throw a NullPointerException, which the
                        // catch below only logs; a null path skips the load.
                        String path = data.getExtras().getString("savepath");

                        if (path != null) {
                            imagePath = path;
                            // The result goes to AppState.sampledBitmap rather than currentBitmap,
                            // so the preview does not change here.
                            AppState.sampledBitmap= ImageUtils.loadSampledBitmap(PhotoEditorActivity2.this,
                                    screenSize.x,
                                    screenSize.y, true, null, imagePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 300:

                    if (resultCode == RESULT_OK && data != null) {

                        // The content URI is resolved to a file path; when resolution gives null,
                        // the current background stays.
                        imagePath = UriPathResolver.getPath(this, data.getData());
                        if (imagePath != null) {
                            // The photo is sampled against screenSize and then blurred at a fixed
                            // 25 for the preview, whatever the seek bar shows; currentBitmap keeps
                            // the unblurred version that later seek bar changes blur again.
                            AppState.currentBitmap = ImageUtils.loadSampledBitmap(PhotoEditorActivity2.this,
                                    screenSize.x,
                                    screenSize.y, true, null, imagePath);

                            previewBitmap = blurBitmap(AppState.currentBitmap,
                                    25);
                            previewImage.setImageBitmap(previewBitmap);
                        }
                    }
                    break;
                case 500:
                    try {
                        Drawable drawable = null;
                        // MaskState.bitmap is expected to have been set by LetterMaskActivity,
                        // which is started for request 500.
                        drawable = new BitmapDrawable(getResources(),
                                MaskState.bitmap);
                        // Any exception while wrapping or adding the mask bitmap is logged, and no
                        // sticker is added.
                        stickerView.addSticker(new DrawableSticker(drawable));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Any result other than RESULT_OK, including the cancel that just finished the
            // activity above, sets RESULT_CANCELED as this activity's own result.
            setResult(RESULT_CANCELED);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void onBackPressed() {
        // isShown needs the view and all its ancestors to be visible. Panels close one per press
        // in this order, and the leave dialog appears only when none is open.
        if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (styleLayout.isShown()) {
            styleLayout.setVisibility(View.GONE);
        } else {
            // A fresh confirmation dialog is built on each press; touches outside it do not close
            // it.
            final Dialog dialog = new Dialog(PhotoEditorActivity2.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.savingalert);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

            TextView messageView = (TextView) dialog.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.textview_dialog);
            messageView.setText("Do you really want to leave this page?");
            Button yesButton = (Button) dialog.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imageviewYes);
            Button noButton = (Button) dialog.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imageviewNo);

            yesButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                    // Yes finishes the activity without saving anything.
                    PhotoEditorActivity2.this.finish();
                }
            });
            noButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(final View v) {
        // The texture tab toggles its panel; opening it hides the other two panels and plays the
        // end_top animation.
        if (v.getId() == dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgtextureclick) {
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
            } else {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.anim.end_top));
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgstickerclick) {
            // The sticker tab only hides stickerLayout if it is open; otherwise it opens the
            // sticker dialog, and the panel itself stays hidden.
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textureLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                showStickerPicker();
            }
        } else if (v.getId() == dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgtextclick) {
            // The text tab closes all panels before the full-screen text dialog opens.
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            showTextEditor();
        } else if (v.getId() == dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgsaveclick) {
            try {
                stickerView.setLocked(true);
               // The lock set here stays on until No or onRestart clears it.
               Bitmap bitmap = captureSticker();
                // captureSticker returns a bitmap or throws; a throw ends in the catch below with
                // no message shown.
                if (bitmap!= null) {
                    final Dialog dialog = new Dialog(
                            PhotoEditorActivity2.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.savingalert);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);

                    Button yesButton = (Button) dialog
                            .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imageviewYes);
                    Button noButton = (Button) dialog
                            .findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imageviewNo);

                    yesButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(final View v) {
                            // Yes captures the locked layer again and passes that new bitmap to
                            // the save task; the lock stays on after saving.
                            saveImageAsync(captureSticker());
                            dialog.dismiss();
                        }
                    });
                    noButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // No unlocks the layer so that editing can continue.
                            stickerView.setLocked(false);
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                } else {
                    Toast.makeText(PhotoEditorActivity2.this,
                            "Something Wrong Please Try Again !!!",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        } else if (v.getId() == dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgeffectclick) {
            // Clearing pickPending means cancelling the mask screen leaves the editor open; a
            // finished mask returns through request 500.
            AppState.pickPending = false;
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            startActivityForResult(new Intent(PhotoEditorActivity2.this,
                    LetterMaskActivity.class), 500);

        } else if (v.getId() == dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgclickShape) {
            if (styleLayout.getVisibility() == View.VISIBLE) {
                styleLayout.setVisibility(View.GONE);
            } else {
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.VISIBLE);
                styleLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.anim.end_top));
            }
        } else if (v.getId() == dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imgclgclick) {

            // Same picker as in onCreate, but with pickPending cleared, so a cancel keeps the
            // current work; a chosen image replaces the background through request 300.
            AppState.pickPending = false;
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            Intent intent;
            // Before KitKat the picker uses ACTION_GET_CONTENT; from KitKat on it uses
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE, which limits results to documents that
            // can be opened as streams.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
            } else {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            intent.setType("image/*");

            startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"), 300);
        }

    }

    /**
     * Ads start first, and their failures are ignored. The picker is launched before the remaining
     * views are wired, but its result only arrives through onActivityResult after onCreate
     * returns, so the screen is complete by then. Until a pick arrives, the preview shows a blur
     * of whatever AppState.currentBitmap held when the activity started.
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.layout.k753_13);
        // Admob
        try {
            MobileAds.initialize(
                    PhotoEditorActivity2.this,
                    this.getString(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.string.APPID));

            adView = (AdView) this.findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
        // Marks the upcoming pick as the initial one, so cancelling it closes the editor in
        // onActivityResult.
        AppState.pickPending = true;
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.setType("image/*");

        startActivityForResult(//to get image from gallery
                Intent.createChooser(intent, "Select Picture"), 300);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.string.ad_unit_id));
        // Each failed load or closed ad triggers a new request; closing an ad also finishes the
        // activity when isSaving is true.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(final int errorCode) {
                requestInterstitial();
            }

            @Override
            public void onAdClosed() {
                requestInterstitial();
                if (isSaving) {
                    finish();
                }
            }
        });
        requestInterstitial();
        WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display mDisplay = mWindowManager.getDefaultDisplay();
        // screenSize comes from screenSizeOf, while screenWidth below calls getSize directly.
        screenSize = screenSizeOf(mDisplay);
        stickerView = (StickerView123) findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.sticker_view);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        textureLayout = findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.includetexture);
        stickerLayout = findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.includesticker);
        styleLayout = findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.includestyle);
        textureLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        previewImage = (ImageView) findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.imageView1);

        previewBitmap = blurBitmap(AppState.currentBitmap, 25);
        previewImage.setImageBitmap(previewBitmap);

        // Determine the width of the screen
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        // Preview and sticker layer are both squares with side screenWidth, so a 1080-pixel-wide
        // display gives 1080 by 1080 for each.
        previewImage.getLayoutParams().width = screenWidth;
        previewImage.getLayoutParams().height = screenWidth;
        stickerView.getLayoutParams().width = screenWidth;
        stickerView.getLayoutParams().height = screenWidth;
        blurSeekBar = (SeekBar) findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.seekBar_blur);

        // The progress is set before the listener is attached, so this initial 25 does not trigger
        // a blur.
        blurSeekBar.setProgress(25);
        blurSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(final SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(final SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(final SeekBar seekBar,
                                                  final int progress, final boolean fromUser) {
                        // Each step of the bar blurs the whole current bitmap again on the UI
                        // thread, and stores the radius and the result in AppState.
                        blurRadius = progress;
                        AppState.blurRadius = blurRadius;
                        AppState.blurRadius = blurRadius;
                        AppState.blurPreviewBitmap = blurBitmap(
                                AppState.currentBitmap, AppState.blurRadius);
                        previewImage
                                .setImageBitmap(AppState.blurPreviewBitmap);
                    }
                });
        stickerView
                .setOnStickerOperationListener(new StickerView123.OnStickerOperationListener() {
                    @Override
                    public void onStickerAdded(
                            final DrawableSticker sticker) {
                    }

                    @Override
                    public void onStickerClicked(final DrawableSticker sticker) {
                        // A click on any sticker removes every sticker from the layer, not only
                        // the clicked one.
                        stickerView.removeAllSticker();
                    }

                    @Override
                    public void onStickerDeleted(
                            final DrawableSticker sticker) {

                    }

                    @Override
                    public void onStickerDragFinished(
                            final DrawableSticker sticker) {

                    }

                    @Override
                    public void onStickerTouchedDown(
                            final DrawableSticker sticker) {

                    }

                    @Override
                    public void onStickerZoomFinished(
                            final DrawableSticker sticker) {

                    }

                    @Override
                    public void onStickerFlipped(
                            final DrawableSticker sticker) {
                    }

                    @Override
                    public void onStickerDoubleTapped(
                            final DrawableSticker sticker) {
                    }
                });

        LinearLayout linFrames = (LinearLayout
                ) findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.linear_frame);
        // Fills the texture strip and then the color strip, passing this activity as the listener
        // for both; linFrames is reused for the second strip.
        TextureLoader.populateTextures(this, linFrames,
                PhotoEditorActivity2.this, 55);
        linFrames = (LinearLayout) findViewById(dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R.id.linear_frame123);
        TextureLoader.populateColors(this, linFrames,
                PhotoEditorActivity2.this, 55);

    }

    @Override
    protected void onDestroy() {
        // Each lifecycle override forwards to adView behind a null check and a catch, so a failed
        // ad setup in onCreate leaves the lifecycle working.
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

    @Override
    protected void onRestart() {
        // Clears the save lock when the user returns after the activity was stopped; it runs
        // before super.onRestart.
        if (stickerView != null) {
            stickerView.setLocked(false);
        }

        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Resumes the banner that onPause paused, with the same null check and ignored exceptions.
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }
    }

}
