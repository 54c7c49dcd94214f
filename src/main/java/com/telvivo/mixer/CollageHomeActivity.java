/*
 * Home screen of tool tiles. Each tile handler records the screen size, recycles the shared
 * AppState.image and opens an image picker under its own request code. onActivityResult decodes
 * the picked image at a reduced size into AppState.image and opens StyleChooserActivity with
 * extras that choose its frame set, or passes the file path to BlurActivity, then shows an
 * interstitial. onCreate loads a native ad and an interstitial, sizes the four tiles and wires
 * their listeners. The static screenWidth and screenHeight decide the decode sizes.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivo.blur.BlurActivity;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.InterstitialAd;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppConfig;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CollageHomeActivity extends Activity {

    public static  int screenWidth=1080;
    public static int screenHeight=1920;
    com.facebook.ads.NativeAd nativeAd;

    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    /**
     * Set by each tile handler before the picker opens and read when the result arrives, to decide
     * whether StyleChooserActivity gets isPIPStyle.
     */
    boolean pipStyle = false;

    /**
     * Decodes in two passes: first only the bounds, then the pixels with a power-of-two sample
     * size. Finally it rotates the bitmap upright from the EXIF orientation tag.
     */
    private Bitmap loadScaledBitmap(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ContentResolver cr = getContentResolver();
        try (InputStream in = cr.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, (Rect) null, options);
        }
        int rotation = 0;
        try {
            int orientation = new ExifInterface(getRealPath(uri)).getAttributeInt("Orientation", 1);
            // EXIF values 6, 3 and 8 mean the stored image must be turned 90, 180 and 270 degrees
            // clockwise. Any other value, or an IOException while reading the tag, leaves the
            // rotation at 0.
            if (orientation == 6) {
                rotation = 90;
            } else if (orientation == 3) {
                rotation = 180;
            } else if (orientation == 8) {
                rotation = 270;
            } else {
                rotation = 0;
            }
        } catch (IOException e2) {
        }
        // Halves both sides while each half still reaches the shorter screen side, so the decoded
        // image stays at least that large. A 4000x3000 photo with target 1080 halves once to
        // 2000x1500, then stops since 1500 / 2 is 750, giving inSampleSize 2.
        int scale = 1;
        int targetSize = screenWidth < screenHeight ? screenWidth : screenHeight;
        int w = options.outWidth;
        int h = options.outHeight;
        while (w / 2 >= targetSize && h / 2 >= targetSize) {
            w /= 2;
            h /= 2;
            scale *= 2;
        }
        // A fresh Options object drops inJustDecodeBounds, so this pass decodes real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        Bitmap b;
        try (InputStream in = cr.openInputStream(uri)) {
            b = BitmapFactory.decodeStream(in, (Rect) null, options);
        }
        // The rotated copy replaces the original, which is recycled right away to release its
        // pixel memory.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap c = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
            b.recycle();
            b = c;
        }
        return b;
    }

    /**
     * Returns the fixed file image.tmp in a drawonphoto folder at the external storage root, which
     * request code 0 reads back. mkdir creates only that last folder level.
     */
    private File getTempImageFile(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "drawonphoto");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(dir, "image.tmp");
    }

    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private ImageView blurImage;
    private ImageView pipImage;
    private ImageView colorImage;
    private ImageView touchBlurImage;

    /**
     * Rebuilds the native ad view. It unregisters earlier bindings, inflates the ad layout into
     * native_ad_container, puts the AdChoices view first in its container and fills the text
     * fields. It then registers the whole ad view, with only the title and call-to-action
     * clickable.
     */
    void populateNativeAd(com.facebook.ads.NativeAd ad) {
        ad.unregisterView();

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(CollageHomeActivity.this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_400, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);


        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(CollageHomeActivity.this, ad, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());


        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Queries the content resolver for the row behind uri and reads the DATA column of its first
     * row. When the query returns no cursor, the uri's own path is used.
     */
    private String getRealPath(Uri uri) {
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        String realPath = null;
        if (cursor == null) {
            realPath = uri.getPath();
        } else {
            cursor.moveToFirst();
            realPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        }
        return realPath;
    }


    /**
     * Shows the interstitial only if one is ready; otherwise it starts a load so that a later call
     * can show one.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }

    }

    /**
     * Needs interstitialAd to exist, which onCreate ensures by creating it first. No new request
     * is made while an ad is already loaded.
     */
    final void loadInterstitial() {

        if (!interstitialAd.isLoaded()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }

    }

    private void loadNativeAd() {


        nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
        nativeAd.setAdListener(new NativeAdLoadListener(this));

        // Request ad from the ad server.

        nativeAd.loadAd();
    }

    /**
     * True below Android M, where the permission is granted at install, or when it is already
     * granted. Otherwise it asks for the permission with request code 1 and returns false at once,
     * before the user answers.
     */
    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent;
        if (resultCode == RESULT_OK) {
            // Code 1 comes from onClickNewPIPStyle and onColorTileClick. Code 0 reads the fixed temp
            // file.
            if (requestCode == 1 || requestCode == 0) {
                if (requestCode == 1) {
                    try {
                        String filePath = UriPathResolver.getPath(this, data.getData());
                        BitmapFactory.Options bounds = new BitmapFactory.Options();
                        bounds.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, bounds);

                        // Either side above 1000 halves the requested size. On a 1080x1920 screen
                        // a 4000x3000 pick is loaded for 540x960, while an 800x600 pick gets the
                        // full screen size.
                        int width = screenWidth;
                        int height = screenHeight;
                        if (bounds.outWidth > 1000 || bounds.outHeight > 1000) {
                            width/=2;height/=2;

                        }
                        AppState.image = ImageUtils.loadSampledBitmap(this,width, height, true, null, filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (requestCode == 0) {
                    try {
                        AppState.image = loadScaledBitmap(Uri.fromFile(getTempImageFile(this)));
                    } catch (IOException e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                // Both branches open the same screen with pipView 0. Only the PIP branch adds
                // isPIPStyle, which StyleChooserActivity otherwise reads as false.
                if (this.pipStyle) {
                    intent = new Intent(this, StyleChooserActivity.class);
                    intent.putExtra("isPIPStyle", this.pipStyle);
                    intent.putExtra("pipView", 0);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, StyleChooserActivity.class);
                    intent.putExtra("pipView", 0);
                    startActivity(intent);
                }

                showInterstitial();
                return;


            } else if (requestCode == 100) {
                // Reached for code 100, which onFilter sends. The image loads as for code 1, but
                // the chooser opens with pipView 1 and isPIPStyle false, which selects the plain
                // frame set.
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        String filePath = UriPathResolver.getPath(this, data.getData());
                        BitmapFactory.Options bounds = new BitmapFactory.Options();
                        bounds.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, bounds);

                        Bitmap myImage;
                        int width=screenWidth;int height=screenHeight;
                        if (bounds.outWidth > 1000 || bounds.outHeight > 1000) {
                            width/=2;height/=2;

                        }
                        myImage = ImageUtils.loadSampledBitmap(this,width, height, true, null, filePath);

                        AppState.image = myImage;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                    UriPathResolver.getPath(this, data.getData());
                    startActivity(new Intent(this, StyleChooserActivity.class).putExtra("isPIPStyle", false).putExtra("pipView", 1));
                    showInterstitial();
                    return;
                }
                return;
            } else if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
                // Code 101 comes from onTouchBlurClick. The blur screen gets the resolved file
                // path rather than a bitmap.
                startActivity(new Intent(this, BlurActivity.class).putExtra("image", UriPathResolver.getPath(this, data.getData())));
                showInterstitial();
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Refreshes the screen size, recycles and clears the previous shared image, and opens a
     * single-image picker under request code 101. On KitKat and later, ACTION_OPEN_DOCUMENT with
     * CATEGORY_OPENABLE offers only files that can be opened as streams. Older versions use
     * ACTION_GET_CONTENT.
     */
    public void onTouchBlurClick(View v) {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        if (AppState.image != null) {
            AppState.image.recycle();
            AppState.image = null;
        }

        pipStyle = false;
        Intent photoPickerIntent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 101);
    }

    /**
     * Same picker flow with request code 1, but pipStyle is set to true, so the result opens the
     * chooser with isPIPStyle.
     */
    public void onClickNewPIPStyle(View v) {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        if (AppState.image != null) {
            AppState.image.recycle();
            AppState.image = null;
        }

        this.pipStyle = true;
        Intent photoPickerIntent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 1);
    }

    /**
     * The native ad area collapses to zero height when there is no network. Failures while setting
     * up the native ad are caught and ignored, and the rest of the screen is still built.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        try {
            RelativeLayout nativeAdArea = (RelativeLayout) findViewById(R.id.native_ad_container123);

            if (!AppConfig.isNetworkAvailable(getApplicationContext())) {
                nativeAdArea.getLayoutParams().height = 0;
            }

            loadNativeAd();

        } catch (Exception ee) {
        }

        // The interstitial gets its unit id and listener before loadInterstitial, which
        // dereferences it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialListener(this));
        loadInterstitial();

        // The real display size replaces the static defaults. Each tile is then made square at a
        // fifth of the width, 216 px on a 1080-wide screen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        {
            pipImage = (ImageView) this.findViewById(R.id.PIP);
            blurImage = (ImageView) this.findViewById(R.id.Blur);
            touchBlurImage = (ImageView) this.findViewById(R.id.touchBlur);
            colorImage = (ImageView) this.findViewById(R.id.Color);
            pipImage.getLayoutParams().height = screenWidth / 5;
            pipImage.getLayoutParams().width = screenWidth / 5;
            blurImage.getLayoutParams().height = screenWidth / 5;
            blurImage.getLayoutParams().width = screenWidth / 5;
            colorImage.getLayoutParams().height = screenWidth / 5;
            colorImage.getLayoutParams().width = screenWidth / 5;
            touchBlurImage.getLayoutParams().height = screenWidth / 5;
            touchBlurImage.getLayoutParams().width = screenWidth / 5;

        }
        touchBlurImage.setOnClickListener(new TouchBlurClickListener(this));
        blurImage.setOnClickListener(new BlurClickListener(this));
        pipImage.setOnClickListener(new PipClickListener(this));
        colorImage.setOnClickListener(new ColorTileClickListener(this));
    }

    /**
     * Picker flow for request code 100, whose result opens the chooser with the plain frame set.
     */
    public void onFilter(View v) {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        if (AppState.image != null) {
            AppState.image.recycle();
            AppState.image = null;
        }

        pipStyle = false;
        Intent photoPickerIntent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 100);
    }

    /**
     * Uses request code 1 like onClickNewPIPStyle, but with pipStyle false, so the result opens
     * the chooser on the color frames without isPIPStyle.
     */
    public void onColorTileClick(View v) {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        if (AppState.image != null) {
            AppState.image.recycle();
            AppState.image = null;
        }

        pipStyle = false;
        Intent photoPickerIntent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 1);

    }
}
