package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.facebook.ads.a_2;

class CreationsFacebookAdListener implements com.facebook.ads.as {
    final CreationsActivity creations;

    CreationsFacebookAdListener(CreationsActivity creations) {
        this.creations = creations;
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
    }

    @Override
    public void d(a_2 ad) {
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void a(a_2 ad) {

        // Only the ad instance that creations still holds is shown. Callbacks for a replaced or cleared
        // ad are ignored.
        if (creations.facebookAd != null && creations.facebookAd == ad) {
            creations.showFacebookAd(creations.facebookAd);
        }
    }

}
