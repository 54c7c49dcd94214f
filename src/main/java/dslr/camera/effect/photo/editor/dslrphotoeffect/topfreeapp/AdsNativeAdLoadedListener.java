/*
 * Receives each newly loaded unified native ad for the Ads activity and keeps it in the activity's
 * nativeAd field. It then inflates a fresh ad view, has the activity fill it, and swaps that view
 * into the placeholder frame.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class AdsNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Ads activity;

    AdsNativeAdLoadedListener(Ads activity) {
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Release the previously loaded ad before keeping the new one
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }

        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // With a null parent, inflate returns the layout's root view itself, so the cast throws
        // ClassCastException if that root is not a UnifiedNativeAdView.
        @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing the frame before adding keeps exactly one ad view in the placeholder, however
        // many times an ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
