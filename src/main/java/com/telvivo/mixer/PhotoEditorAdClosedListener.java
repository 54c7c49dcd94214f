/*
 * When an interstitial ad is closed, it asks the photo editor to load one again through
 * loadInterstitial.
 */
package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

class PhotoEditorAdClosedListener extends AdListener {
    final PhotoEditorActivity activity;

    PhotoEditorAdClosedListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
