package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.facebook.ads.a_2;
import com.facebook.ads.as;
import com.facebook.ads.h;

class GalleryFacebookAdListener implements as {
    final GalleryActivity host;

    GalleryFacebookAdListener(final GalleryActivity host) {
        this.host = host;
    }

    @Override
    public void a(final a_2 ad) {
        // Acts only when the argument is the same instance as host.facebookAd, compared by
        // reference. Callbacks for any other object are ignored.
        if (host.facebookAd != null && host.facebookAd == ad) {
            host.showLoadedAd(host.facebookAd);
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
