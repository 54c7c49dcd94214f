/*
 * Runs a photo editing screen built around a StickerView. onCreate reads the launch intent, binds
 * the toolbar panels in setupEditor, starts an interstitial ad load and builds the filter popup.
 * Each panel gets its own click listener, and the onBlurScale, onClickAdd…, onSave and onStyle
 * handlers either toggle the blur slider or open a popup, dialog or child activity. Sticker,
 * photo-text and text results come back through the SelectionListener callbacks and
 * onActivityResult, and each one that yields a bitmap ends by adding it to stickerView as a
 * StickerDrawable centered on the view. Pixel helpers for sepia, grayscale, tint, Sobel edges and
 * view capture sit beside the UI code, and selectedFilterId and sharedBitmap are static, so every
 * instance shares them.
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
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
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
import com.lib.drawable.StickerDrawable;
import com.lib.views.OnStickerEventListener;
import com.lib.views.StickerInfo;
import com.lib.views.StickerView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppSettings;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CustomEditText;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Editor screen: a photo on a StickerView with a filter popup, a blur slider, text, stickers and
 * save.
 */
public class PhotoEffectActivity extends Activity implements
        OnStickerEventListener,
        dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener {

    /**
     * Toolbar panels bound in setupEditor, where each gets its own click listener object;
     * blurPanel alone is hidden when isPipStyle is set.
     */
    private LinearLayout effectPanel;
    private LinearLayout blurPanel;
    private LinearLayout textPanel;
    private LinearLayout stickerPanel;
    private LinearLayout savePanel;
    private LinearLayout photoTextPanel;
    /**
     * onCreate creates it and gives it its ad unit and listener before the first loadAd call;
     * loadAd and showAd both need it to exist.
     */
    private InterstitialAd interstitialAd;
    /**
     * Built once by setupFilters at the end of onCreate and shown by onStyle, anchored to the
     * tapped view.
     */
    ActionPopup filterPopup;
    /**
     * Starts at progress 25. onBlurScale toggles its visibility, and the add-text, add-sticker,
     * photo-text and style handlers hide it before opening their own UI.
     */
    SeekBar blurSeekBar;
    ProgressDialog progressDialog;
    StickerView stickerView;
    /**
     * Replaced by every showStickerDialog call; onStickerChosen dismisses whichever dialog it
     * holds once a sticker has been added.
     */
    private Dialog stickerDialog;
    private GridView stickerGrid;
    /**
     * Category tabs of the sticker dialog. They are rebound on every showStickerDialog call, and
     * each gets its own click listener holding this activity.
     */
    private ImageView stickerEmojiTab;
    private ImageView stickerSnapTab;
    private ImageView stickerLoveTab;
    private ImageView stickerEmoticonTab;
    private ImageView stickerFoodTab;
    private ImageView stickerFlowerTab;
    private ImageView stickerHandTab;
    private ImageView stickerComicTab;
    private ImageView stickerVectorTab;
    private ImageView stickerFlagTab;
    private ImageView stickerFestivalTab;
    /**
     * Static, so one value is shared by all instances of this activity and outlives any one of
     * them; it starts at 5.
     */
    public static int selectedFilterId = 5;
    /**
     * Tool buttons of the text dialog, rebound each time showTextDialog builds a new dialog.
     */
    ImageView keyboardButton, fontButton, colorButton, textureButton, alignButton, doneButton;
    /**
     * The text being edited. onFontChosen, onTextColorChosen and onTextBackgroundChosen all write
     * to it, so those callbacks need showTextDialog to have run first.
     */
    CustomEditText customEditText;
    Dialog textDialog;
    FontAdapter fontAdapter;
    TextColorAdapter colorAdapter;
    TextBackgroundAdapter freeColorAdapter;
    GridView colorGrid, fontGrid, freeColorGrid;
    LinearLayout textColorLayout;
    /**
     * Last background color applied by onTextBackgroundChosen, or Color.TRANSPARENT (0) after the
     * clear sentinel.
     */
    int textBackgroundColor;
    boolean autoAdvance = true, manualMode = false;
    /**
     * Bound in showTextDialog; onTextBackgroundChosen resets it to 255 after every background
     * choice.
     */
    private SeekBar opacitySeekBar;
    StickerAdapter stickerAdapter;
    int textAlignmentMode = 1;
    /**
     * The font list holds 38 asset paths whose extensions differ in case (.ttf, .TTF, .otf). APK
     * asset lookup is case-sensitive, so each entry must match its asset file name exactly.
     */
    String[] fontPaths = {"fonts/hellofont1.ttf",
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
    /**
     * Both are compile-time constants, which lets onActivityResult use them as switch labels: 1100
     * marks a text-image result and 1001 a sticker list.
     */
    private final int textRequestCode = 1100, stickerRequestCode = 1001;
    /**
     * Read from the isPIPStyle extra in onCreate before setupEditor runs. When true, setupEditor
     * hides blurPanel and takes the color frame arrays.
     */
    boolean isPipStyle = false;
    /**
     * frameInnerId and frameEdgeId stay -1 until setupEditor picks a frame.
     */
    int pipViewMode, frameInnerId = -1, frameEdgeId = -1;
    /**
     * Gates onBlurScale: while this is false, tapping the blur panel leaves the slider as it is.
     */
    private boolean blurToggleEnabled = true;
    /**
     * Static, so a bitmap stored here is held beyond this activity instance and shared by all of
     * them.
     */
    public static Bitmap sharedBitmap = null;

    /**
     * Weighted sum of the channels, truncated toward zero. The weights add to 0.989, so white
     * (255,255,255) maps to 252 and results stay in 0..252. Example: (100,100,100) gives 29.9 + 58
     * + 11 = 98.9, stored as 98.
     */
    private int luminance(int r, int g, int b) {
        return (int) (0.299 * r + 0.58 * g + 0.11 * b);
    }

    /**
     * Reads every pixel into one row-major array, rewrites each pixel in place with the sepia
     * weights, then writes the array into a new bitmap of the same size. The source is left
     * untouched, and each output channel is a weighted sum of the input channels; all weights are
     * positive, so sums can't go negative.
     */
    public static Bitmap applySepia(Bitmap myBitmap) {
        int R, G, B;

        int width = myBitmap.getWidth();
        int height = myBitmap.getHeight();
        // Every output pixel is stored with alpha 255, and RGB_565 has no alpha anyway, so source
        // transparency is lost. Red and blue keep 5 bits and green keeps 6, so neighbouring shades
        // can merge.
        Bitmap bmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        int pixel;

        // get image size
        int picSize = width * height;
        // get pixel array from source
        int[] pixels = new int[picSize];
        myBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // get pixel color
                pixel = pixels[y * width + x];
                // get color on each channel
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                // apply the sepia formula to each channel
                R = (int) (0.393 * red + 0.769 * green + 0.189 * blue);
                G = (int) (0.349 * red + 0.686 * green + 0.168 * blue);
                B = (int) (0.272 * red + 0.534 * green + 0.131 * blue);
                // truncate values that are out of range
                if (R > 255)
                    R = 255;
                if (G > 255)
                    G = 255;
                if (B > 255)
                    B = 255;
                // store the computed value
                pixels[y * width + x] = Color.argb(255, R, G, B);
            }
        }
        bmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // return final bitmap
        return bmap;
    }

    /**
     * Copies the source minus its last column and last row into a new bitmap, then draws that
     * bitmap onto itself through a LightingColorFilter. A source one pixel wide or high gives a
     * zero size, and createBitmap throws.
     */
    Bitmap tintBitmap(Bitmap bitmap, int tintColor) {
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth() - 1, bitmap.getHeight() - 1);
        Paint p = new Paint();
        // Each channel is multiplied by the matching channel of tintColor over 255, and the add
        // color 1 puts 1 on blue only. Example: tint 0xFF8080 keeps red and turns a green of 200
        // into about 100.
        p.setColorFilter(new LightingColorFilter(tintColor, 1));
        Canvas c = new Canvas(bitmapResult);
        c.drawBitmap(bitmapResult, 0, 0, p);
        return bitmapResult;
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap. Either branch throws from Bitmap.createBitmap if
     * the view ends up with zero width or height.
     */
    public static Bitmap captureView(View view) {
        Bitmap bmp = null;
        // A view that has never been measured is measured with UNSPECIFIED specs so it reports its
        // content size, laid out at the origin at that size, and drawn.
        if (view.getMeasuredHeight() <= 0) {

            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            bmp =
                    Bitmap.createBitmap(view.getMeasuredWidth(),
                            view.getMeasuredHeight(),
                            Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(bmp);
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.draw(c);
            return bmp;

        } else {

            // An already measured view is drawn at its current width and height after being laid
            // out again at its current bounds, so its position in the parent doesn't change.
            bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());

            view.draw(canvas);

            return bmp;
        }
    }

    /**
     * Shows the interstitial only when one has finished loading; otherwise it starts a load, so
     * the ad can appear only on a later call.
     */
    final void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; the view supplies only the
     * window token.
     */
    public static void hideKeyboard(Context mContext, View editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Decodes the file at filePath and adds it as a sticker when decoding succeeds. A missing or
     * unreadable file decodes to null, and the call then does nothing. onActivityResult uses it
     * for the textimgurl path.
     */
    private void loadStickerFile(final String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap != null) {
            stickerView
                    .addSticker(new StickerDrawable(bitmap, getResources()));

            // Top-left offset that centers the bitmap in stickerView. A 1080x1440 view and a
            // 200x100 bitmap give {440, 670}; a bitmap larger than the view, or a view not yet
            // laid out, gives negative offsets.
            int[] centerPoint = {
                    stickerView.getWidth() / 2 - bitmap.getWidth() / 2,
                    stickerView.getHeight() / 2 - bitmap.getHeight() / 2};
            stickerView
                    .setStickerPosition(PhotoEffectActivity.this,
                            true, centerPoint);

            stickerView.invalidate();
        }
    }

    /**
     * Requests a new ad only while none is loaded, so a ready ad isn't requested again.
     * interstitialAd must already exist, and onCreate creates it before the first call.
     */
    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            // The request is tagged for child-directed treatment.
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Asks whether to remove the tapped sticker. The yes button gets a RemoveItemClickListener
     * holding the sticker and this dialog, and the no button gets a CloseDialogClickListener.
     */
    @SuppressLint("InflateParams")
    private void showConfirmDialog(final Object sticker,
                                   final StickerInfo stickerInfo) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.c958);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside doesn't dismiss the dialog, so the user has to pick a button or press
        // back.
        dialog.setCanceledOnTouchOutside(false);

        Button yesButton = dialog.findViewById(R.id.imageviewYes);
        Button noButton = dialog.findViewById(R.id.imageviewNo);

        yesButton.setOnClickListener(
                new RemoveItemClickListener(this,
                        sticker, dialog));

        noButton.setOnClickListener(new CloseDialogClickListener(this, dialog));
        dialog.show();

    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size through a color matrix,
     * leaving the source unchanged.
     */
    Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 replaces each pixel's color with its weighted gray; the alpha row of the
        // matrix stays identity, so transparency is kept.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    // Builds the filter popup with its items
    private void setupFilters() {
        // Each item pairs a numeric id, a label and a preview drawable. Ids, not labels, tell
        // items apart: two items share the label Gray (ids 0 and 33).
        ActionItem item0 = new ActionItem(0, "Gray",
                getResources().getDrawable(R.drawable.filter2));
        ActionItem item1 = new ActionItem(1, "Old Photo",
                getResources().getDrawable(R.drawable.filter3));
        ActionItem item6 = new ActionItem(6, "Pencil Sketch",
                getResources().getDrawable(R.drawable.filter4));
        ActionItem item2 = new ActionItem(2, "Original",
                getResources().getDrawable(R.drawable.filter1));
        ActionItem item7 = new ActionItem(7, "Sepia",
                getResources().getDrawable(R.drawable.filter5));
        ActionItem item8 = new ActionItem(8, "Saturate",
                getResources().getDrawable(R.drawable.filter6));
        ActionItem item9 = new ActionItem(9, "Contrast",
                getResources().getDrawable(R.drawable.filter7));
        ActionItem item10 = new ActionItem(10, "Sharpen",
                getResources().getDrawable(R.drawable.filter8));
        ActionItem item11 = new ActionItem(11, "Blur",
                getResources().getDrawable(R.drawable.filter9));
        ActionItem item12 = new ActionItem(12, "Gama",
                getResources().getDrawable(R.drawable.filter10));
        ActionItem item13 = new ActionItem(13, "Posterize",
                getResources().getDrawable(R.drawable.filter11));

        ActionItem item14 = new ActionItem(14, "Invert",
                getResources().getDrawable(R.drawable.filter12));
        ActionItem item15 = new ActionItem(15, "Alpha",
                getResources().getDrawable(R.drawable.filter13));
        ActionItem item16 = new ActionItem(16, "Brighten",
                getResources().getDrawable(R.drawable.filter14));
        ActionItem item17 = new ActionItem(17, "BoostRed",
                getResources().getDrawable(R.drawable.filter15));
        ActionItem item18 = new ActionItem(18, "Adjust",
                getResources().getDrawable(R.drawable.filter16));
        ActionItem item19 = new ActionItem(19, "Slumber",
                getResources().getDrawable(R.drawable.filter17));
        ActionItem item20 = new ActionItem(20, "Perpeta",
                getResources().getDrawable(R.drawable.filter18));
        ActionItem item21 = new ActionItem(21, "Greenish",
                getResources().getDrawable(R.drawable.filter19));
        ActionItem item22 = new ActionItem(22, "Expose",
                getResources().getDrawable(R.drawable.filter20));
        ActionItem item23 = new ActionItem(23, "Lomo",
                getResources().getDrawable(R.drawable.filter21));
        ActionItem item24 = new ActionItem(24, "EarlyBird",
                getResources().getDrawable(R.drawable.filter22));
        ActionItem item25 = new ActionItem(25, "EarlyBird2",
                getResources().getDrawable(R.drawable.filter23));
        ActionItem item26 = new ActionItem(26, "Anna1",
                getResources().getDrawable(R.drawable.filter24));
        ActionItem item27 = new ActionItem(27, "Anna2",
                getResources().getDrawable(R.drawable.filter25));
        ActionItem item28 = new ActionItem(28, "Sepia2",
                getResources().getDrawable(R.drawable.filter26));
        ActionItem item29 = new ActionItem(29, "Bluegreen",
                getResources().getDrawable(R.drawable.filter27));
        ActionItem item30 = new ActionItem(30, "Pop1",
                getResources().getDrawable(R.drawable.filter28));
        ActionItem item31 = new ActionItem(31, "Pop2",
                getResources().getDrawable(R.drawable.filter29));
        ActionItem item32 = new ActionItem(32, "RedScale",
                getResources().getDrawable(R.drawable.filter30));
        ActionItem item33 = new ActionItem(33, "Gray",
                getResources().getDrawable(R.drawable.filter31));
        ActionItem item34 = new ActionItem(34, "Toster",
                getResources().getDrawable(R.drawable.filter32));
        ActionItem fitem1 = new ActionItem(35, "FDeffect1",
                getResources().getDrawable(R.drawable.filter33));
        ActionItem fitem2 = new ActionItem(36, "FDeffect2",
                getResources().getDrawable(R.drawable.filter34));
        ActionItem fitem3 = new ActionItem(37, "FDeffect3",
                getResources().getDrawable(R.drawable.filter35));
        ActionItem fitem4 = new ActionItem(38, "FDeffect4",
                getResources().getDrawable(R.drawable.filter36));
        ActionItem fitem5 = new ActionItem(39, "FDeffect5",
                getResources().getDrawable(R.drawable.filter37));
        ActionItem fitem6 = new ActionItem(40, "FDeffect6",
                getResources().getDrawable(R.drawable.filter38));
        ActionItem fitem7 = new ActionItem(41, "FDeffect7",
                getResources().getDrawable(R.drawable.filter39));
        ActionItem fitem8 = new ActionItem(42, "FDeffect8",
                getResources().getDrawable(R.drawable.filter40));
        ActionItem fitem9 = new ActionItem(43, "FDeffect9",
                getResources().getDrawable(R.drawable.filter41));
        ActionItem fitem10 = new ActionItem(44, "FDeffect10",
                getResources().getDrawable(R.drawable.filter42));
        ActionItem fitem11 = new ActionItem(45, "FDeffect11",
                getResources().getDrawable(R.drawable.filter43));
        ActionItem fitem12 = new ActionItem(46, "FDeffect12",
                getResources().getDrawable(R.drawable.filter44));
        ActionItem fitem13 = new ActionItem(47, "FDeffect13",
                getResources().getDrawable(R.drawable.filter45));
        ActionItem fitem14 = new ActionItem(48, "FDeffect14",
                getResources().getDrawable(R.drawable.filter46));
        ActionItem fitem15 = new ActionItem(49, "FDeffect15",
                getResources().getDrawable(R.drawable.filter47));
        ActionItem fitem16 = new ActionItem(50, "FDeffect16",
                getResources().getDrawable(R.drawable.filter48));
        ActionItem fitem17 = new ActionItem(51, "FDeffect17",
                getResources().getDrawable(R.drawable.filter49));
        ActionItem fitem18 = new ActionItem(52, "FDeffect18",
                getResources().getDrawable(R.drawable.filter50));
        ActionItem fitem19 = new ActionItem(53, "FDeffect19",
                getResources().getDrawable(R.drawable.filter51));
        ActionItem fitem20 = new ActionItem(54, "FDeffect20",
                getResources().getDrawable(R.drawable.filter52));
        ActionItem fitem21 = new ActionItem(55, "FDeffect21",
                getResources().getDrawable(R.drawable.filter53));
        ActionItem fitem22 = new ActionItem(56, "FDeffect22",
                getResources().getDrawable(R.drawable.filter54));
        ActionItem fitem23 = new ActionItem(57, "FDeffect23",
                getResources().getDrawable(R.drawable.filter55));
        ActionItem fitem24 = new ActionItem(58, "FDeffect24",
                getResources().getDrawable(R.drawable.filter56));
        ActionItem fitem25 = new ActionItem(59, "FDeffect25",
                getResources().getDrawable(R.drawable.filter57));
        ActionItem fitem26 = new ActionItem(60, "FDeffect26",
                getResources().getDrawable(R.drawable.filter58));
        ActionItem fitem27 = new ActionItem(61, "FDeffect27",
                getResources().getDrawable(R.drawable.filter59));
        ActionItem fitem28 = new ActionItem(62, "FDeffect28",
                getResources().getDrawable(R.drawable.filter60));
        ActionItem fitem29 = new ActionItem(63, "FDeffect29",
                getResources().getDrawable(R.drawable.filter61));
        ActionItem fitem30 = new ActionItem(64, "FDeffect30",
                getResources().getDrawable(R.drawable.filter62));
        ActionItem fitem31 = new ActionItem(65, "FDeffect31",
                getResources().getDrawable(R.drawable.filter63));
        ActionItem fitem32 = new ActionItem(66, "FDeffect32",
                getResources().getDrawable(R.drawable.filter64));
        ActionItem fitem33 = new ActionItem(67, "FDeffect33",
                getResources().getDrawable(R.drawable.filter65));
        ActionItem fitem34 = new ActionItem(68, "FDeffect34",
                getResources().getDrawable(R.drawable.filter66));
        ActionItem fitem35 = new ActionItem(69, "FDeffect35",
                getResources().getDrawable(R.drawable.filter67));
        ActionItem fitem36 = new ActionItem(70, "FDeffect36",
                getResources().getDrawable(R.drawable.filter68));
        ActionItem fitem37 = new ActionItem(71, "FDeffect37",
                getResources().getDrawable(R.drawable.filter69));
        ActionItem fitem38 = new ActionItem(72, "FDeffect38",
                getResources().getDrawable(R.drawable.filter70));
        ActionItem fitem39 = new ActionItem(73, "FDeffect39",
                getResources().getDrawable(R.drawable.filter71));
        ActionItem fitem40 = new ActionItem(74, "FDeffect40",
                getResources().getDrawable(R.drawable.filter72));

        // Items appear in the order added: Original (id 2) first, then ids 0, 1 and 6 to 74 in
        // ascending order, 72 items in all. No item uses ids 3 to 5.
        filterPopup = new ActionPopup(this, 1);
        filterPopup.addActionItem(item2);
        filterPopup.addActionItem(item0);
        filterPopup.addActionItem(item1);
        filterPopup.addActionItem(item6);
        filterPopup.addActionItem(item7);
        filterPopup.addActionItem(item8);
        filterPopup.addActionItem(item9);
        filterPopup.addActionItem(item10);
        filterPopup.addActionItem(item11);
        filterPopup.addActionItem(item12);
        filterPopup.addActionItem(item13);
        filterPopup.addActionItem(item14);
        filterPopup.addActionItem(item15);
        filterPopup.addActionItem(item16);
        filterPopup.addActionItem(item17);
        filterPopup.addActionItem(item18);
        filterPopup.addActionItem(item19);
        filterPopup.addActionItem(item20);
        filterPopup.addActionItem(item21);
        filterPopup.addActionItem(item22);
        filterPopup.addActionItem(item23);
        filterPopup.addActionItem(item24);
        filterPopup.addActionItem(item25);
        filterPopup.addActionItem(item26);
        filterPopup.addActionItem(item27);
        filterPopup.addActionItem(item28);
        filterPopup.addActionItem(item29);
        filterPopup.addActionItem(item30);
        filterPopup.addActionItem(item31);
        filterPopup.addActionItem(item32);
        filterPopup.addActionItem(item33);
        filterPopup.addActionItem(item34);
        filterPopup.addActionItem(fitem1);
        filterPopup.addActionItem(fitem2);
        filterPopup.addActionItem(fitem3);
        filterPopup.addActionItem(fitem4);
        filterPopup.addActionItem(fitem5);
        filterPopup.addActionItem(fitem6);
        filterPopup.addActionItem(fitem7);
        filterPopup.addActionItem(fitem8);
        filterPopup.addActionItem(fitem9);
        filterPopup.addActionItem(fitem10);
        filterPopup.addActionItem(fitem11);
        filterPopup.addActionItem(fitem12);
        filterPopup.addActionItem(fitem13);
        filterPopup.addActionItem(fitem14);
        filterPopup.addActionItem(fitem15);
        filterPopup.addActionItem(fitem16);
        filterPopup.addActionItem(fitem17);
        filterPopup.addActionItem(fitem18);
        filterPopup.addActionItem(fitem19);
        filterPopup.addActionItem(fitem20);
        filterPopup.addActionItem(fitem21);
        filterPopup.addActionItem(fitem22);
        filterPopup.addActionItem(fitem23);
        filterPopup.addActionItem(fitem24);
        filterPopup.addActionItem(fitem25);
        filterPopup.addActionItem(fitem26);
        filterPopup.addActionItem(fitem27);
        filterPopup.addActionItem(fitem28);
        filterPopup.addActionItem(fitem29);
        filterPopup.addActionItem(fitem30);
        filterPopup.addActionItem(fitem31);
        filterPopup.addActionItem(fitem32);
        filterPopup.addActionItem(fitem33);
        filterPopup.addActionItem(fitem34);
        filterPopup.addActionItem(fitem35);
        filterPopup.addActionItem(fitem36);
        filterPopup.addActionItem(fitem37);
        filterPopup.addActionItem(fitem38);
        filterPopup.addActionItem(fitem39);
        filterPopup.addActionItem(fitem40);

        filterPopup.setOnItemSelectedListener(new FilterSelectListener(this));


    }

    /**
     * Binds stickerView, the toolbar panels, the blur slider and the frame resource ids. It must
     * run after setContentView and after isPipStyle and pipViewMode are read from the intent,
     * since it branches on both; onCreate keeps that order.
     */
    private void setupEditor() {
        // getExtras() returns null when the intent has no extras at all, so the launching intent
        // must carry some. A missing SelectedFrame key gives frame 0, and an index beyond the
        // FrameData arrays throws.
        int selectedFrame = getIntent().getExtras().getInt("SelectedFrame", 0);

        stickerView = (StickerView) findViewById(R.id.pipblurSticker);
        // This activity, as the OnStickerEventListener, receives sticker taps through
        // onStickerTapped.
        stickerView.setOnTapListener(this);
        effectPanel = (LinearLayout) findViewById(
                R.id.pipblurLinearEffect);
        blurPanel = (LinearLayout) findViewById(R.id.pipblurLinearBlur);
        textPanel = (LinearLayout) findViewById(R.id.pipblurLinearText);
        photoTextPanel = (LinearLayout) findViewById(R.id.pipblurLinearphotoText);
        stickerPanel = (LinearLayout) findViewById(R.id.pipblurLinearSticker);
        savePanel = (LinearLayout) findViewById(R.id.pipblurLinearSave);
        effectPanel.setOnClickListener(new EffectClickListener(this));
        blurPanel.setOnClickListener(new BlurScaleClickListener(this));
        textPanel.setOnClickListener(new AddTextClickListener(this));
        photoTextPanel.setOnClickListener(new AddPhotoTextClickListener(this));
        stickerPanel.setOnClickListener(new AddStickerClickListener(this));
        savePanel.setOnClickListener(new SaveClickListener(this));
        // The blur panel is only offered when isPipStyle is false.
        if (isPipStyle) {
            blurPanel.setVisibility(View.GONE);
        } else {
            blurPanel.setVisibility(View.VISIBLE);
        }
        blurSeekBar = (SeekBar) findViewById(R.id.pipblurSeekBar);
        // Set before the listener is attached, so this initial value doesn't reach
        // EffectBlurSeekListener.
        blurSeekBar.setProgress(25);
        blurSeekBar
                .setOnSeekBarChangeListener(new EffectBlurSeekListener(this));

        // Pip style always uses colorFrameInners/colorFrameEdges. Otherwise pip view mode 1 uses
        // plainFrameInners/plainFrameEdges, and any other mode falls back to colorFrameInners/colorFrameEdges.
        if (isPipStyle) {
            frameInnerId = FrameData.colorFrameInners[selectedFrame];
            frameEdgeId = FrameData.colorFrameEdges[selectedFrame];
        } else {
            if (pipViewMode == 1 && !isPipStyle) {
                frameInnerId = FrameData.plainFrameInners[selectedFrame];
                frameEdgeId = FrameData.plainFrameEdges[selectedFrame];
            } else {
                frameInnerId = FrameData.colorFrameInners[selectedFrame];
                frameEdgeId = FrameData.colorFrameEdges[selectedFrame];
            }
        }
    }

    /**
     * Starts EffectSaveTask on the given bitmap and returns at once; the work completes later.
     */
    void saveImageAsync(Bitmap inputBitmap) {
        new EffectSaveTask(this, this, inputBitmap)
                .execute();
    }

    /**
     * Creates and executes a new ApplyFilterTask for this activity on every call, returning before
     * the task's work is done.
     */
    final void applyFilterAsync() {
        new ApplyFilterTask(this).execute();
    }

    /**
     * Clamps to the 0..255 channel range: -3 gives 0, 800 gives 255 and 120 stays 120.
     */
    private int clampColor(int i) {
        if (i < 0)
            return 0;
        if (i > 255)
            return 255;
        return i;
    }

    // sticker picker dialog
    private void showStickerDialog() {
        // Builds a fresh full-screen dialog on every call. Its grid starts on
        // StickerSets.emojiStickers with this activity, a SelectionListener, passed to the
        // adapter, and back or an outside touch closes it.
        stickerDialog = new Dialog(
                PhotoEffectActivity.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c9523);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
        stickerAdapter = new StickerAdapter(PhotoEffectActivity.this,
                R.layout.c9529, StickerSets.emojiStickers, this);
        stickerGrid.setAdapter(stickerAdapter);
        // sticker category tabs
        stickerEmojiTab = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
        stickerSnapTab = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
        stickerLoveTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
        stickerEmoticonTab = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
        stickerFoodTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
        stickerFlowerTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
        stickerHandTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
        stickerComicTab = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
        stickerVectorTab = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
        stickerFlagTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
        stickerFestivalTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

        // Each category tab gets its own listener object holding this activity.
        stickerEmojiTab.setOnClickListener(new EmojiTabClickListener(this));
        stickerSnapTab.setOnClickListener(new SnapTabClickListener(this));
        stickerLoveTab.setOnClickListener(new LoveTabClickListener(this));

        stickerEmoticonTab.setOnClickListener(new EmoticonTabClickListener(this));
        stickerFoodTab.setOnClickListener(new FoodTabClickListener(this));
        stickerFlowerTab.setOnClickListener(new FlowerTabClickListener(this));

        stickerHandTab.setOnClickListener(new HandTabClickListener(this));
        stickerComicTab.setOnClickListener(new ComicTabClickListener(this));
        stickerVectorTab.setOnClickListener(new VectorTabClickListener(this));

        stickerFlagTab.setOnClickListener(new FlagTabClickListener(this));
        stickerFestivalTab.setOnClickListener(new FestivalTabClickListener(this));

        stickerDialog.show();
    }

    /**
     * Builds and shows a new full-screen text dialog, then binds its views. findViewById works
     * once setContentView has run, and every field bound here is replaced on each call.
     */
    private void showTextDialog() {
        textDialog = new Dialog(PhotoEffectActivity.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.c9532);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout layoutGrid = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
        // The tool grid takes half the screen height stored in AppSettings, so 1920 gives 960
        // pixels. That value is read as is and must be set before this runs.
        layoutGrid.getLayoutParams().height = (AppSettings.screenHeight / 2);

        // tool tab setup
        keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
        fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
        colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
        textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
        alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
        doneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
        customEditText = (CustomEditText) textDialog.findViewById(R.id.customedittext);
        fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
        colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
        freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
        textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
        opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

        customEditText.setGravity(Gravity.CENTER);
        opacitySeekBar
                .setOnSeekBarChangeListener(new ColorAlphaSeekListener(this));

        doneButton.setOnClickListener(new ApplyTextClickListener(this));
        textureButton.setOnClickListener(new EffectTextureTabClickListener(this));
        alignButton.setOnClickListener(new CycleGravityClickListener(this));
        colorButton.setOnClickListener(new EffectColorTabClickListener(this));
        fontButton.setOnClickListener(new EffectFontTabClickListener(this));
        keyboardButton.setOnClickListener(new ToggleKeyboardClickListener(this));

        // toggleSoftInput flips the keyboard's current state, so this opens the keyboard only if
        // it was hidden when the dialog appeared.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * Empty: calls to this callback change nothing on this screen.
     */
    @Override
    public void onTextureChosen(int textureId) {
    }

    /**
     * The chosen object's string form is used as an asset path, like the fontPaths entries. A path
     * with no matching asset makes createFromAsset throw, and customEditText must already be bound
     * by showTextDialog.
     */
    @Override
    public void onFontChosen(Object chosenObject) {
        Typeface tf = Typeface.createFromAsset(getAssets(), chosenObject.toString());
        this.customEditText.setTypeface(tf);
    }

    /**
     * Only StickerDrawable items open the removal dialog; taps on anything else, including a null
     * object, do nothing.
     */
    @Override
    public void onStickerTapped(Object object, StickerInfo info) {
        // for removing sticker
        if (object != null && (object instanceof StickerDrawable)) {
            showConfirmDialog(object, info);
        }
    }

    /**
     * Produces an edge map the same size as the source. Each pixel is made opaque and reduced to
     * luminance, and every interior pixel is then set from its 3x3 Sobel response: dark where
     * brightness changes sharply, white on flat areas.
     */
    public Bitmap sobelEdges(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int A, R, G, B;

        Bitmap sobelBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());
        // px holds pixels row-major, so pixel (x, y) sits at y * w + x.
        int[] px = new int[w * h];
        int[][] lumaPixels = new int[w][h];

        bitmap.getPixels(px, 0, w, 0, 0, w, h);

        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                // The first pass forces every pixel opaque while keeping its RGB.
                A = 0xff000000;
                R = ((px[i * w + j]) >> 16) & 0xff;
                G = ((px[i * w + j]) >> 8) & 0xff;
                B = ((px[i * w + j])) & 0xff;

                px[i * w + j] = A | (R << 16) | (G << 8) | B;
            }
        }

        for (int i = 0; i < 4; i++) {
            R = (px[i] >> 16) & 0xff;
            G = (px[i] >> 8) & 0xff;
            B = (px[i]) & 0xff;
        }

        // A 256-entry gray palette, so a clamped response from 0 to 255 indexes it directly.
        final int n = 255;

        Paint[] paints = new Paint[n + 1];

        for (int i = 0; i <= n; i++) {
            Paint p = new Paint();
            p.setColor(Color.rgb(i, i, i));
            paints[i] = p;
        }

        // lumaPixels is indexed [x][y], column first, the reverse of px's row-major order.
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                lumaPixels[j][i] = luminance(((px[i * w + j]) & 0x00FF0000) >>> 16,
                        ((px[i * w + j]) & 0x0000FF00) >>> 8,
                        ((px[i * w + j]) & 0x000000FF));

                if (i == 0) {
                    if (j < 4) {
                        R = (lumaPixels[j][i] >> 16) & 0xff;
                        G = (lumaPixels[j][i] >> 8) & 0xff;
                        B = (lumaPixels[j][i]) & 0xff;
                    }
                }

            }
        }

        // Only interior pixels are computed here; row 0, the last row, column 0 and the last
        // column are never written by this loop.
        for (int i = 1; i < h - 1; i++) {
            for (int j = 1; j < w - 1; j++) {

                // p1..p9 cover the 3x3 window column by column: p1 to p3 are at x-1 for y-1, y and
                // y+1, p4 to p6 are at x, and p7 to p9 are at x+1.
                int p1 = lumaPixels[0 - 1 + j][0 - 1 + i];
                int p2 = lumaPixels[0 - 1 + j][0 + i];
                int p3 = lumaPixels[0 - 1 + j][0 + 1 + i];
                int p4 = lumaPixels[0 + j][0 - 1 + i];
                int p5 = lumaPixels[0 + j][0 + i];
                int p6 = lumaPixels[0 + j][0 + 1 + i];
                int p7 = lumaPixels[0 + 1 + j][0 - 1 + i];
                int p8 = lumaPixels[0 + 1 + j][0 + i];
                int p9 = lumaPixels[0 + 1 + j][0 + 1 + i];

                // sum1 weighs the row below against the row above with weights 1, 2, 1, and sum2
                // weighs the left column against the right. So sum1 reacts to changes from top to
                // bottom and sum2 to changes from left to right.
                int sum1 = -p1 + p3 - (p4 << 1) + (p6 << 1) - p7 + p9;
                int sum2 = p1 + (p2 << 1) + p3 - p7 - (p8 << 1) - p9;

                // The L1 magnitude is clamped and inverted. A flat window of 100s gives 0 and so
                // white 255; a window whose left column is 0 and the rest 200 gives sum2 = -800
                // and sum1 = 0, clamped to 255 and inverted to black 0.
                int sum3 = Math.abs(sum1) + Math.abs(sum2);

                sum3 = 255 - clampColor(sum3);

                final Paint p = paints[sum3];
                // Each result goes into px and, pixel by pixel, into sobelBitmap; the later
                // getPixels call reloads px from the bitmap.
                px[(i * bitmap.getWidth()) + (j)] = p.getColor();
                sobelBitmap.setPixel(j, i, p.getColor());
            }
        }

        sobelBitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < 4; i++) {
            R = (px[i] >> 16) & 0xff;
            G = (px[i] >> 8) & 0xff;
            B = (px[i]) & 0xff;
        }
        return sobelBitmap;
    }

    /**
     * Empty: calls to this callback change nothing on this screen.
     */
    @Override
    public void onColorChosen(int color) {
    }

    @Override
    public void onStickerChosen(int stickerResId) {
        // stickerResId is a drawable resource id here. stickerDialog must already exist from
        // showStickerDialog, since it is dismissed after a successful add. A failed decode adds
        // nothing and leaves the dialog open.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), stickerResId);
        if (bitmap != null) {
            stickerView.addSticker(new StickerDrawable(bitmap, getResources()));
            int[] centerPoint = {stickerView.getWidth() / 2 - bitmap.getWidth() / 2,
                    stickerView.getHeight() / 2 - bitmap.getHeight() / 2};
            stickerView.setStickerPosition(this, true, centerPoint);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        // Redraws even when decoding failed and nothing was added.
        stickerView.invalidate();
    }

    /**
     * The value #123123 is a sentinel here: it opens a color picker seeded with red whose result
     * goes to TextColorPickListener. Any other color is applied to the text directly.
     * onTextBackgroundChosen gives the same value another meaning and clears the background with
     * it.
     */
    @Override
    public void onTextColorChosen(int color) {
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog picker = new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this));
            picker.show();
        } else {
            customEditText.setTextColor(color);

        }
    }

    @Override
    public void onTextBackgroundChosen(int color) {
        // Two sentinel colors are handled here. #f2f1f0 opens a picker for the background, and
        // #123123 clears the background and resets textBackgroundColor to 0. A real color equal to either
        // sentinel can't be applied directly.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog picker = new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickListener(this));
            picker.show();
        } else if (Color.parseColor("#123123") == color) {
            textBackgroundColor = Color.TRANSPARENT;
            customEditText.setBackgroundColor(Color.TRANSPARENT);
        } else {
            textBackgroundColor = color;
            customEditText.setBackgroundColor(color);
        }
        // Runs on all three branches, so even opening the picker resets the opacity slider to 255.
        opacitySeekBar.setProgress(255);
    }

    /**
     * Dispatches on requestCode only for RESULT_OK. Any other result code sets this activity's own
     * result to RESULT_CANCELED, which its caller sees when it finishes. Each branch that yields a
     * bitmap centers it on stickerView the way loadStickerFile does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 500 is the code onClickAddPhotoText uses for LetterMaskActivity. The bitmap
                // arrives through the static MaskState.bitmap rather than through data, and any
                // exception while adding it is only printed.
                case 500:
                    try {
                        if (MaskState.bitmap != null) {
                            stickerView.addSticker(new StickerDrawable(MaskState.bitmap, getResources()));
                            int[] centerPoint = {stickerView.getWidth() / 2 - MaskState.bitmap.getWidth() / 2,
                                    stickerView.getHeight() / 2 - MaskState.bitmap.getHeight() / 2};
                            stickerView.setStickerPosition(this,
                                    true, centerPoint);
                            stickerView.invalidate();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case stickerRequestCode:
                    // This branch needs a non-null data Intent. The extra holds drawable resource
                    // ids; ids that fail to decode are skipped, the rest are added, and the view
                    // is redrawn once after the loop.
                    ArrayList<Integer> drawableList = data.getIntegerArrayListExtra("StickerpathList");
                    if (drawableList != null) {
                        for (int i = 0; i < drawableList.size(); i++) {
                            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), drawableList.get(i));
                            if (bitmap != null) {
                                stickerView.addSticker(new StickerDrawable(bitmap, getResources()));
                                int[] centerPoint = {stickerView.getWidth() / 2 - bitmap.getWidth() / 2,
                                        stickerView.getHeight() / 2 - bitmap.getHeight() / 2};
                                stickerView.setStickerPosition(this,
                                        true, centerPoint);
                            }
                        }
                        stickerView.invalidate();
                    }
                    break;
                case textRequestCode:
                    if (resultCode == Activity.RESULT_OK) {
                        String tempFilePath;
                        if (data != null) {
                            try {
                                // The file path under the textimgurl extra is decoded and added by
                                // loadStickerFile; any exception is printed and otherwise ignored.
                                tempFilePath = data.getStringExtra("textimgurl");

                                if (tempFilePath != null) {
                                    loadStickerFile(tempFilePath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    break;
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Replaces the default back action with a leave confirmation. super.onBackPressed is not
     * called, so back alone never finishes the activity; that is left to the listener on the yes
     * button.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(PhotoEffectActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.savingalert);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        TextView textViewDialog = dialog.findViewById(R.id.textview_dialog);
        // The savingalert layout is shared with onSave, which keeps the layout's own text, so the
        // text is replaced here with the leave question.
        textViewDialog.setText("Do you really want to leave this page?");

        Button yesButton = dialog.findViewById(R.id.imageviewYes);
        Button noButton = dialog.findViewById(R.id.imageviewNo);

        yesButton.setOnClickListener(new FinishAndDismissClickListener(this, dialog));
        noButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Toggles the blur slider between VISIBLE and GONE, but only while blurToggleEnabled is true.
     */
    public void onBlurScale(final View view) {
        if (blurToggleEnabled) {
            if (blurSeekBar.getVisibility() == View.VISIBLE) {
                blurSeekBar.setVisibility(View.GONE);
            } else {
                blurSeekBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the blur slider, then opens LetterMaskActivity with request code 500; onActivityResult
     * handles that code by adding MaskState.bitmap as a sticker.
     */
    public void onClickAddPhotoText(final View view) {
        if (blurSeekBar.getVisibility() == View.VISIBLE) {
            blurSeekBar.setVisibility(View.GONE);
        }
        startActivityForResult(new Intent(this, LetterMaskActivity.class), 500);

    }

    /**
     * Hides the slider first, so it isn't left showing under the sticker dialog.
     */
    public void onClickAddSticker(final View view) {
        if (blurSeekBar.getVisibility() == View.VISIBLE) {
            blurSeekBar.setVisibility(View.GONE);
        }
        showStickerDialog();
    }

    /**
     * Hides the slider first, so it isn't left showing under the text dialog.
     */
    public void onClickAddText(final View view) {
        if (blurSeekBar.getVisibility() == View.VISIBLE) {
            blurSeekBar.setVisibility(View.GONE);
        }
        showTextDialog();
    }


    /**
     * Order matters here. The layout is set before any view lookup, the ad object exists before
     * loadAd, and the intent extras are read before setupEditor because it branches on isPipStyle
     * and pipViewMode.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_blur);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        loadAd();
        // A missing isPIPStyle extra keeps the field's current value, false.
        isPipStyle = getIntent().getBooleanExtra("isPIPStyle", isPipStyle);
        pipViewMode = getIntent().getIntExtra("pipView", 0);


        setupEditor();

        // Registered after setupEditor, which binds stickerView; LayoutBitmapListener is called on
        // global layout changes in that view's tree.
        ViewTreeObserver vto = stickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LayoutBitmapListener(this));
        // Built last; filterPopup stays null until this runs, and onStyle needs it.
        setupFilters();
    }

    // asks for confirmation before saving
    public void onSave(final View view) {

        try {
            // Saving is only offered when stickerView can produce a final bitmap; otherwise a
            // toast asks for a photo. That bitmap is used only for this check, and the confirm
            // listener receives just this activity and the dialog. Any exception in this block is
            // caught and dropped, so a failure shows nothing.
            if (stickerView.getFinalBitmap() != null) {
                final Dialog dialog = new Dialog(PhotoEffectActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.savingalert);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);

                Button yesButton = dialog.findViewById(R.id.imageviewYes);
                Button noButton = dialog.findViewById(R.id.imageviewNo);

                yesButton.setOnClickListener(new EffectSaveConfirmClickListener(this, dialog));
                noButton.setOnClickListener(new SaveCancelClickListener(this, dialog));
                dialog.show();

            } else {
                Toast.makeText(PhotoEffectActivity.this, "Please Add photo !!!", Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {


        }
    }

    /**
     * Hides the blur slider and shows the filter popup anchored to the tapped view; filterPopup
     * must already be built by setupFilters, which onCreate calls.
     */
    public void onStyle(final View view) {
        if (blurSeekBar.getVisibility() == View.VISIBLE) {
            blurSeekBar.setVisibility(View.GONE);
        }
        filterPopup.show(view);
    }

}
