// Stand-in for Facebook Audience Network: NativeAdListener. Only the error callback
// onError(ad, error) is ever called by the stand-in, since nothing loads.
package com.facebook.ads;

/** Told about an ad's events. */
public interface NativeAdListener {

    /** The ad has loaded. */
    void onAdLoaded(Ad ad);

    /** The ad failed to load. */
    void onError(Ad ad, AdError error);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);

    /** The ad was shown (impression). */
    void onLoggingImpression(Ad ad);

    /** Media of the ad has been downloaded. */
    void onMediaDownloaded(Ad ad);
}
