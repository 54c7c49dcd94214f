/*
 * Builds the ads page in onCreate. It wires the more-apps button, then checks the network once.
 * With a connection it asks AdLoader for one unified native ad, sending the loaded ad to
 * AdsNativeAdLoadedListener and failures to AdsFailedListener. Without one it shows a title-less
 * dialog whose OK button is handled by AdsDismissDialogListener.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Ads page: a native ad and a button to the publisher's other apps in the market. Offline, a
 * dialog says that the page needs a connection.
 */
public class Ads extends Activity {

    /**
     * Set by AdsNativeAdLoadedListener, which destroys the previous ad before storing the new one,
     * so the page keeps one ad at a time.
     */
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads);
        findViewById(R.id.btnMoreApps).setOnClickListener(new AdsMoreAppsClickListener(this));
        // Checked only at creation; going online later does not load an ad on this page.
        if (AppSettings.isNetworkAvailable(getApplicationContext())) {
            AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_unit_id))
                    .forUnifiedNativeAd(new AdsNativeAdLoadedListener(this))
                    .withAdListener(new AdsFailedListener(this))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ads_dialog);
            dialog.findViewById(R.id.btnOk).setOnClickListener(new AdsDismissDialogListener(this, dialog));
            dialog.show();
        }
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // Reuses AdHostActivity's static populate, with a video callback bound to this page.
        AdHostActivity.populate(ad, adView, new AdsVideoCallback(this));
    }
}
