package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

/**
 * Calls loadInterstitial each time an ad is closed.
 */
class AdCloseListener extends AdListener {
    final MixerActivity activity;

    AdCloseListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
