/*
 * Shows each newly loaded unified native ad on the preview screen. The previously held ad is
 * destroyed, and the new one is stored in preview.nativeAd. It is then bound to a freshly inflated
 * view that becomes the placeholder's only child.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class PreviewNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

	@SuppressLint("InflateParams")
	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
		if (preview.nativeAd != null)
			preview.nativeAd.destroy();
		    // This runs on every load, not only when an old ad existed.
		    preview.nativeAd = unifiedNativeAd;
			FrameLayout frameLayout =
					preview.findViewById(R.id.fl_adplaceholder);
			UnifiedNativeAdView adView =
					(UnifiedNativeAdView) preview.getLayoutInflater()
							.inflate(R.layout.ad_unified_275, null);
			preview.populateAdView(unifiedNativeAd, adView);
			// Clearing first keeps one ad view in the placeholder.
			frameLayout.removeAllViews();
			frameLayout.addView(adView);
		}
	final PreviewActivity preview;
	PreviewNativeAdLoadedListener(PreviewActivity preview) {
		this.preview = preview;
	}

	
}
