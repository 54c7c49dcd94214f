package com.telvivo.mixer;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.AdError;

/**
 * Lays out the collage home's native ad once it has loaded.
 */
class NativeAdLoadListener implements NativeAdListener {
    final CollageHomeActivity host;

    NativeAdLoadListener(final CollageHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Acts only for the host's own native ad, compared by reference.
        if (host.nativeAd != null && host.nativeAd == ad) {
            host.populateNativeAd(host.nativeAd);
        }
    }

    /**
     * This and the remaining callbacks are intentionally empty.
     */
    @Override
    public void onError(final Ad ad, final AdError error) {
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }

    @Override
    public void onMediaDownloaded(final Ad ad) {
    }
}
