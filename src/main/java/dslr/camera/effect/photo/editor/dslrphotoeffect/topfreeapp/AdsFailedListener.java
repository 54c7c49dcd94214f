/*
 * Ad listener whose only override, the load-failure callback, has an empty body, so a failed ad
 * load triggers no action here.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.google.android.gms.ads.AdListener;

class AdsFailedListener extends AdListener {
    final Ads activity;

    AdsFailedListener(final Ads activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
