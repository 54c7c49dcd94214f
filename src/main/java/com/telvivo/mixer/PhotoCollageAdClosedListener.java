/*
 * An ad listener for PhotoCollageActivity that reacts only to the close event, and every other
 * AdListener callback keeps the base class behaviour.
 */
package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

/**
 * Calls PhotoCollageActivity.loadInterstitial each time an ad is closed.
 */
class PhotoCollageAdClosedListener extends AdListener {
    final PhotoCollageActivity activity;
    PhotoCollageAdClosedListener(final PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
