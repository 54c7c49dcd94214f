/*
 * Ad listener that forwards an interstitial's close event to GalleryActivity.onInterstitialClosed,
 * so the gallery acts only after the ad is dismissed.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final GalleryActivity host;

    InterstitialCloseListener(final GalleryActivity host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.onInterstitialClosed();
    }
}
