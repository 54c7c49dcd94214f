/*
 * Video lifecycle callback for the Ads screen whose end-of-video hook only defers to the base
 * class behaviour.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.google.android.gms.ads.VideoController;

class AdsVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Ads activity;

    AdsVideoCallback(final Ads activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
