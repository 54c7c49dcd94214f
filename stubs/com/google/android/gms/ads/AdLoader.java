// Stand-in for Google Mobile Ads (pre-20 API): AdLoader for native ads. Nothing ever loads:
// loadAd reports a no-fill to the AdListener later on the main thread; the native-ad listener is
// never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads native ads; built with {@link Builder}. */
public class AdLoader {

    private final AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /** Reports a no-fill to the AdListener, if one was given. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.reportNoFill();
        }
    }

    /** Builds an {@link AdLoader}. */
    public static class Builder {

        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        /** Accepted; never called since no ad loads. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
