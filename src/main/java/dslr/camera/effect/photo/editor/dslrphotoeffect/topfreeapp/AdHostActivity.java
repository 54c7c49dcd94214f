/*
 * Shows a fixed layout and requests one native ad on creation. AdHostNativeAdLoadedListener
 * receives a loaded ad, and AdHostAdFailedListener receives a failure. The static populate binds a
 * UnifiedNativeAdView's headline, body and call-to-action views to the ad's texts and sets its
 * video callbacks. populateNativeAd calls it with callbacks tied to this activity.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Opened from the creations tile while nothing is saved yet: says so, with a native ad below.
 */
public class AdHostActivity extends Activity {

    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_host);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_unit_id))
                .forUnifiedNativeAd(new AdHostNativeAdLoadedListener(this))
                .withAdListener(new AdHostAdFailedListener(this))
                .build();
        // A single request with default settings is made here. The result arrives later through
        // the two listeners wired into the builder, after onCreate has returned.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    void populateNativeAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        populate(ad, adView, new AdHostVideoLifecycleCallbacks(this));
    }

    /**
     * Puts the ad's texts into the ad view's own views; the ad screens' populate methods share
     * it.
     */
    static void populate(UnifiedNativeAd ad, UnifiedNativeAdView adView,
                         VideoController.VideoLifecycleCallbacks callbacks) {
        // The adView's layout must hold ad_headline and ad_body as TextViews and ad_call_to_action
        // as a Button, or the casts below fail.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ad.getVideoController().setVideoLifecycleCallbacks(callbacks);
        adView.setNativeAd(ad);
    }
}
