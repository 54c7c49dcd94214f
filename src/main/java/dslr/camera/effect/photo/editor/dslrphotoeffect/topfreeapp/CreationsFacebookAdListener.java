package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.facebook.ads.Ad;

class CreationsFacebookAdListener implements com.facebook.ads.NativeAdListener {
    final CreationsActivity creations;

    CreationsFacebookAdListener(CreationsActivity creations) {
        this.creations = creations;
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError error) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Only the ad instance that creations still holds is shown. Callbacks for a replaced or cleared
        // ad are ignored.
        if (creations.facebookAd != null && creations.facebookAd == ad) {
            creations.showFacebookAd(creations.facebookAd);
        }
    }

}
