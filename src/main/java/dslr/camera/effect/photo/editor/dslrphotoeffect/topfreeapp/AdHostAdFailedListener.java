/*
 * Ad-load listener tied to an AdHostActivity; a failed load is ignored, so no retry or fallback
 * view follows.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.google.android.gms.ads.AdListener;

class AdHostAdFailedListener extends AdListener {
    final AdHostActivity host;

    AdHostAdFailedListener(AdHostActivity adHostActivity) {
        this.host = adHostActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
