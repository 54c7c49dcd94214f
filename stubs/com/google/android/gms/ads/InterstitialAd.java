// Stand-in for Google Mobile Ads (pre-20 API): InterstitialAd. Nothing ever loads: loadAd reports
// a no-fill to the listener later on the main thread, isLoaded() is false, show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad; never loaded here. */
public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Accepted and ignored. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports a no-fill to the listener, if one is set. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.reportNoFill();
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /** Does nothing: there is never an ad to show. */
    public void show() {
    }
}
