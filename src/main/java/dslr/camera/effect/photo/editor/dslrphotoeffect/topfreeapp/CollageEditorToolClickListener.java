/*
 * Click handler that, after the storage-permission check passes, decodes the blur drawable into
 * AppState.sourceBitmap, opens the collage editor screen and shows a loaded interstitial. Any
 * exception in these steps is caught with no action, so the click simply ends.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.telvivo.mixer.AppState;
import com.telvivo.mixer.PhotoCollageEditorActivity;

class CollageEditorToolClickListener implements View.OnClickListener {
    final PhotoEditor editor;

    CollageEditorToolClickListener(final PhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        try {
            if (editor.ensureStoragePermission()) {
                // The bitmap travels through this static field rather than the Intent, so it has
                // to be assigned before startActivity.
                AppState.sourceBitmap = BitmapFactory.decodeResource(editor.getResources(),
                        R.drawable.blur);
                editor.startActivity(new Intent(editor,
                        PhotoCollageEditorActivity.class));
                if (editor.interstitialAd != null
                        && editor.interstitialAd.isAdLoaded()) {
                    editor.interstitialAd.show();
                }
            }
        } catch (Exception e) {
        }

    }
}
