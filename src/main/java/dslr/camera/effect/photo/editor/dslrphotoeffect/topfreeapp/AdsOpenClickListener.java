/*
 * Click handler that opens the Ads screen once PhotoEditor's storage-permission check passes, then
 * shows the editor's interstitial if one is loaded. When the check fails, nothing happens.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Intent;
import android.view.View;

class AdsOpenClickListener implements View.OnClickListener {
    final PhotoEditor editor;

    AdsOpenClickListener(final PhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        if (editor.ensureStoragePermission()) {
            editor.startActivity(new Intent(editor, Ads.class));
            if (editor.interstitialAd != null
                    && editor.interstitialAd.isAdLoaded()) {
                editor.interstitialAd.show();
            }
        }
    }
}
