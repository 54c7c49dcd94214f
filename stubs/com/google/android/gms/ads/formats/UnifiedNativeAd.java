// Stand-in for Google Mobile Ads (pre-20 API): UnifiedNativeAd. Only the members a populate
// method uses; since nothing loads, no instance is ever handed out by the stand-in.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/** A loaded native ad's assets. */
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** The icon image, or null when the ad has none. */
    public abstract Drawable getIcon();

    public abstract VideoController getVideoController();

    public abstract void destroy();

    /** Told when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
