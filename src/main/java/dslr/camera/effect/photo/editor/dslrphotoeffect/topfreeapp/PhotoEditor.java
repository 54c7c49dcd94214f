/*
 * Home screen activity. onCreate loads an interstitial ad and, when online, a web banner; it then
 * stores the display size in static fields, sizes nine image tiles to a quarter of the screen
 * width and gives each tile its own click listener. The back button returns to HomeActivity when a
 * network is available and asks for exit confirmation otherwise. ensureStoragePermission requests
 * storage access, and a denial reported to onRequestPermissionsResult opens a full-screen
 * explanation dialog. onRestart builds a new interstitial when the current one is not loaded.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import java.util.EnumSet;

public class PhotoEditor extends Activity {

    private ImageView collage1View;
    private ImageView collage2View;
    private ImageView collage3View;
    private ImageView collage4View;
    private ImageView collage5View;
    private ImageView photoFrameView;
    private ImageView moreAppView;
    private ImageView collageCreationView;
    private ImageView adImageView;
    private WebView webView;
    /**
     * Defaults to 480x800 until onCreate overwrites both with the real display size; being static,
     * the values are shared across the process and outlive this instance.
     */
    public static int screenWidth = 480;
    public static int screenHeight = 800;

    /**
     * Created in onCreate and replaced in onRestart when not loaded; it stays null if the
     * constructor threw.
     */
    com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Full-screen dialog with no title that a touch outside cannot dismiss. Each of its two
     * buttons gets a listener built from this activity and the dialog.
     */
    private void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.c9524);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button laterButton = (Button) dialog.findViewById(R.id.permitionbtnLater);
        Button letsDoButton = (Button) dialog.findViewById(R.id.permitionbtnletsdo);

        laterButton.setOnClickListener(new DismissDialogListener(this, dialog));

        letsDoButton.setOnClickListener(new PermissionGrantListener(this, dialog));

        dialog.show();
    }

    /**
     * Returns true when writing to external storage is already allowed, which is always the case
     * below API 23, where permissions are granted at install. Otherwise it starts the system
     * request with code 1 and returns false, so the caller must wait for
     * onRequestPermissionsResult before writing.
     */
    @SuppressLint("NewApi")
    public boolean ensureStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onBackPressed() {
        // Any exception from either branch is caught and ignored, which leaves the user on this
        // screen.
        try {
            // Online: the activity launches HomeActivity and finishes itself. Offline: it shows a
            // Yes/No exit confirmation instead of leaving.
            if (AppSettings.isNetworkAvailable(getApplicationContext())) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to Exit ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new ExitOnConfirmListener(this));
                builder.setNegativeButton("No", new CancelDialogListener(this));
                builder.create().show();
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoeditor);

        try {
            // The unit id comes from a string resource, and the VIDEO cache flag asks the ad
            // library to cache video assets as well. A failure here is swallowed and onCreate goes
            // on.
            interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.FB_interstitialAd));
            interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
        } catch (Exception e) {
        }

        try {
            webView = (WebView) findViewById(R.id.webView);
            // Online: JavaScript, DOM storage and the wide viewport are turned on, and a page is
            // loaded from AppSettings.startupAdUrl + packageName + ".html". Offline: the view's
            // height is set to 0 so it takes no room; the change applies at the first layout pass,
            // which has not run yet.
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.loadUrl(AppSettings.startupAdUrl + getPackageName() + ".html");
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);
            } else
                webView.getLayoutParams().height = 0;
        } catch (Exception e) {
        }

        // The album folder name comes from the app name resource and is kept in a shared static.
        SharedState.albumFolder = getResources().getString(R.string.app_name);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize gives the usable display size in pixels, which may leave out system bars. The
        // result goes to this class and to AppSettings, along with the density.
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        AppSettings.screenWidth = size.x;
        AppSettings.screenHeight = size.y;
        AppSettings.screenDensity = getResources().getDisplayMetrics().density;

        collage1View = (ImageView) findViewById(R.id.collage1);
        collage2View = (ImageView) findViewById(R.id.collage2);
        collage3View = (ImageView) findViewById(R.id.collage3);
        collage4View = (ImageView) findViewById(R.id.collage4);
        collage5View = (ImageView) findViewById(R.id.collage5);
        photoFrameView = (ImageView) findViewById(R.id.photoframe);
        moreAppView = (ImageView) findViewById(R.id.moreapp);
        adImageView = (ImageView) findViewById(R.id.imgads);
        collageCreationView = (ImageView) findViewById(R.id.collagecreation);

        // Every tile is a square whose side is a quarter of the screen width: 1080 px wide gives
        // 1080 / 4 = 270 px. Integer division drops any remainder, so 1082 also gives 270.
        collage1View.getLayoutParams().height = screenWidth / 4;
        collage1View.getLayoutParams().width = screenWidth / 4;
        collage2View.getLayoutParams().height = screenWidth / 4;
        collage2View.getLayoutParams().width = screenWidth / 4;
        collage3View.getLayoutParams().height = screenWidth / 4;
        collage3View.getLayoutParams().width = screenWidth / 4;
        collage4View.getLayoutParams().height = screenWidth / 4;
        collage4View.getLayoutParams().width = screenWidth / 4;
        collage5View.getLayoutParams().height = screenWidth / 4;
        collage5View.getLayoutParams().width = screenWidth / 4;
        photoFrameView.getLayoutParams().height = screenWidth / 4;
        photoFrameView.getLayoutParams().width = screenWidth / 4;
        moreAppView.getLayoutParams().height = screenWidth / 4;
        moreAppView.getLayoutParams().width = screenWidth / 4;
        adImageView.getLayoutParams().height = screenWidth / 4;
        adImageView.getLayoutParams().width = screenWidth / 4;
        collageCreationView.getLayoutParams().height = screenWidth / 4;
        collageCreationView.getLayoutParams().width = screenWidth / 4;

        // Each tile gets its own listener built with this activity; the mapping from tile to tool
        // is set only in these lines.
        collage1View.setOnClickListener(new PhotoEditor2ToolClickListener(this));
        collage2View.setOnClickListener(new PhotoEditorToolClickListener(this));
        collage3View.setOnClickListener(new CollageHomeToolClickListener(this));
        collage4View.setOnClickListener(new PhotoCollageToolClickListener(this));
        collage5View.setOnClickListener(new MixerToolClickListener(this));

        photoFrameView.setOnClickListener(new CollageEditorToolClickListener(this));
        moreAppView.setOnClickListener(new MoreAppsClickListener(this));
        adImageView.setOnClickListener(new AdsOpenClickListener(this));
        collageCreationView.setOnClickListener(new GalleryClickListener(this));

    }

    /**
     * Opens this app's page through the market URI scheme. If no app handles that intent, the
     * exception is swallowed and nothing happens.
     */
    public void onRateUS(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and requestCode is not compared. A denial opens the
        // explanation dialog, while an empty result, as from a cancelled request, does nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
            showPermissionDialog();
    }

    @Override
    protected void onRestart() {
        // If interstitialAd is null, isAdLoaded throws, and the catch skips the reload, so no new
        // ad is built.
        try {
            // A new instance is built only when isAdLoaded() returns false. This runs before
            // super.onRestart.
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd = new com.facebook.ads.InterstitialAd(this,
                        getString(R.string.FB_interstitialAd));
                interstitialAd.loadAd(EnumSet.of(com.facebook.ads.CacheFlag.VIDEO));
            }
        } catch (Exception e) {
        }
        super.onRestart();
    }

}
