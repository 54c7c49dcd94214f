package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

/**
 * Calls loadInterstitial each time the collage home's ad is closed.
 */
class InterstitialListener extends AdListener {
    final CollageHomeActivity activity;

    InterstitialListener(final CollageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
