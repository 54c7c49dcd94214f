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
    public void onClick(final View arg0) {
        if (editor.ensureStoragePermission()) {
            // check save root
            File folder = new File(Environment
                    .getExternalStorageDirectory() + "/dcim/" + SharedState.albumFolder);

            // The gallery opens only when the folder exists and holds at least one entry. A
            // missing or empty folder sends the user to AdHostActivity instead.
            if (folder.exists() && folder.listFiles().length > 0) {
                final Intent i = new Intent(editor,
                        GalleryActivity.class);
                editor.startActivity(i);


                // Both branches make the same ad call after their launch.
                if (editor.interstitialAd != null
                        && editor.interstitialAd.a()) {
                    editor.interstitialAd.b();
                }
            } else {
                final Intent i = new Intent(editor,
                        AdHostActivity.class);
                editor.startActivity(i);


                if (editor.interstitialAd != null
                        && editor.interstitialAd.a()) {
                    editor.interstitialAd.b();
                }

            }
        }
    }
}
