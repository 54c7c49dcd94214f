package com.telvivo.mixer;

import com.facebook.ads.a_2;
import com.facebook.ads.as;
import com.facebook.ads.h;

/**
 * Lays out the collage home's native ad once it has loaded.
 */
class NativeAdLoadListener implements as {
    final CollageHomeActivity host;

    NativeAdLoadListener(final CollageHomeActivity host) {
        this.host = host;
    }

    @Override
    public void a(final a_2 ad) {
        // Acts only for the host's own native ad, compared by reference.
        if (host.nativeAd != null && host.nativeAd == ad) {
            host.populateNativeAd(host.nativeAd);
        }
    }

    /**
     * This and the remaining callbacks are intentionally empty.
     */
    @Override
    public void a(final a_2 ad, final h error) {
    }

    @Override
    public void b(final a_2 ad) {
    }

    @Override
    public void c(final a_2 ad) {
    }

    @Override
    public void d(final a_2 ad) {
    }
}
