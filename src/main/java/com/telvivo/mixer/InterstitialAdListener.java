package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

/**
 * Calls loadAd each time an ad is closed.
 */
class InterstitialAdListener extends AdListener {
	final PhotoEffectActivity activity;

	InterstitialAdListener(final PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadAd();
	}
}
