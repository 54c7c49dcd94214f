/*
 * Shows a newly loaded unified native ad in the host activity's fl_adplaceholder frame and
 * replaces any ad shown there before.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class AdHostNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdHostActivity host;

    AdHostNativeAdLoadedListener(AdHostActivity adHostActivity) {
        this.host = adHostActivity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The previous ad is destroyed before its reference is overwritten, because after that
        // nothing holds it to release.
        if (host.nativeAd != null) {
            host.nativeAd.destroy();
        }
        host.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = (FrameLayout) host.findViewById(R.id.fl_adplaceholder);
        // With a null parent, the root's layout attributes are dropped, and addView later gives
        // the view the frame's default params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) host.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        host.populateNativeAd(unifiedNativeAd, adView);
        // Clearing first keeps a single ad view in the frame across repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
