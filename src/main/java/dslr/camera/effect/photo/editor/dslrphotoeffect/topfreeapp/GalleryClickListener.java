/*
 * Click handler that, after the storage check, sends the user either to GalleryActivity or to
 * AdHostActivity, depending on whether the album folder holds any files. Both branches then show
 * the editor's interstitial when one is loaded.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;

class GalleryClickListener implements View.OnClickListener {
    final PhotoEditor editor;

    GalleryClickListener(final PhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        if (editor.ensureStoragePermission()) {
            // check save root
            File folder = new File(Environment
                    .getExternalStorageDirectory() + "/dcim/" + SharedState.albumFolder);

            // A folder that exists but is empty counts as having no pictures and takes the
            // AdHostActivity branch.
            if (folder.exists() && folder.listFiles().length > 0) {
                editor.startActivity(new Intent(editor,
                        GalleryActivity.class));


                if (editor.interstitialAd != null
                        && editor.interstitialAd.isAdLoaded()) {
                    editor.interstitialAd.show();
                }
            } else {
                editor.startActivity(new Intent(editor,
                        AdHostActivity.class));


                if (editor.interstitialAd != null
                        && editor.interstitialAd.isAdLoaded()) {
                    editor.interstitialAd.show();
                }

            }
        }
    }
}
