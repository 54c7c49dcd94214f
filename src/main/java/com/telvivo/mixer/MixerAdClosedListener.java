/*
 * Loads a fresh interstitial ad on the mixer screen each time the shown one is closed.
 */
package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

class MixerAdClosedListener extends AdListener {
    final MixerActivity activity;

    MixerAdClosedListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
