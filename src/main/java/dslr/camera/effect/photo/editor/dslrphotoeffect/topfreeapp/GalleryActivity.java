package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telvivo.model.KeyValuePair;

import java.io.File;
import java.util.ArrayList;

/**
 * All creations: a grid of the PNGs saved in DCIM/<albumFolder>, the folder BitmapUtils writes.
 * A tap opens the picture in PreviewActivity.
 */
public class GalleryActivity extends Activity {

    /** Name and path of each saved PNG, in grid order. */
    ArrayList<KeyValuePair> items = new ArrayList<KeyValuePair>();
    /** Facebook native ad; GalleryFacebookAdListener shows it only while it is still this instance. */
    com.facebook.ads.NativeAd facebookAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);

        File folder = new File(Environment.getExternalStorageDirectory() + "/dcim/" + SharedState.albumFolder);
        File[] files = folder.listFiles(new PngFilenameFilter(this));
        if (files != null) {
            for (File file : files) {
                items.add(new KeyValuePair(file.getName(), file.getPath()));
            }
        }
        GridView grid = (GridView) findViewById(R.id.gridView);
        grid.setAdapter(new ImageGridAdapter(this, R.layout.c9527, items));
        grid.setOnItemClickListener(new GalleryItemClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialCloseListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        facebookAd = new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
        facebookAd.setAdListener(new GalleryFacebookAdListener(this));
        facebookAd.loadAd();
    }

    /** Back shows the interstitial when one has loaded; the gallery closes once it is closed. */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            closeGallery();
        }
    }

    void onInterstitialClosed() {
        closeGallery();
    }

    void closeGallery() {
        finish();
    }

    void showLoadedAd(com.facebook.ads.NativeAd ad) {
        CreationsActivity.showAd(this, ad);
    }
}
