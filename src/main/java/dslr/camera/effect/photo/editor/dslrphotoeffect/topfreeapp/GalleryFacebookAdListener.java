/*
 * Native ad listener for GalleryActivity that passes a loaded ad to showLoadedAd only when it is
 * the very ad held in facebookAd. Errors, clicks, impressions and media downloads trigger nothing.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.AdError;

class GalleryFacebookAdListener implements NativeAdListener {
    final GalleryActivity host;

    GalleryFacebookAdListener(final GalleryActivity host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // The reference comparison drops load callbacks from any ad instance other than the one
        // currently stored in facebookAd.
        if (host.facebookAd != null && host.facebookAd == ad) {
            host.showLoadedAd(host.facebookAd);
        }
    }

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
