package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final PhotoEditorActivity activity;

    AdClosedListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Loads the next interstitial as soon as one is closed.
        activity.loadInterstitial();
    }
}
