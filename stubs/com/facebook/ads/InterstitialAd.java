// Stand-in for Facebook Audience Network: InterstitialAd. Nothing ever loads: loading reports an
// error to the listener (if set), isAdLoaded() is false, show() shows nothing.
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

/** Full-screen ad; never loaded here. */
public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /** Loads the ad: reports a no-fill error to the listener. */
    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        reportNoFill();
    }

    /** Whether an ad is loaded: always false. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad: does nothing, there is never one. */
    public void show() {
    }
}
