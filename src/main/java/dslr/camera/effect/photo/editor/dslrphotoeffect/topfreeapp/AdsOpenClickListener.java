package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Intent;
import android.view.View;

class AdsOpenClickListener implements View.OnClickListener {
    final PhotoEditor editor;

    AdsOpenClickListener(final PhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View arg0) {
        // Ads opens only with storage permission. The ad call comes after the launch and needs a
        // non-null interstitialAd.
        if (editor.ensureStoragePermission()) {
            final Intent i = new Intent(editor, Ads.class);
            editor.startActivity(i);
            if (editor.interstitialAd != null
                    && editor.interstitialAd.a()) {
                editor.interstitialAd.b();
            }
        }
    }
}
