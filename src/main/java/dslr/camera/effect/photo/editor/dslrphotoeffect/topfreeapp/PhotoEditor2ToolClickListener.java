/*
 * Click handler that, when the storage check passes, decodes the blur drawable into
 * AppState.currentBitmap, starts PhotoEditorActivity2, and shows a loaded interstitial afterwards.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.telvivo.mixer.AppState;
import com.telvivo.mixer.PhotoEditorActivity2;

class PhotoEditor2ToolClickListener implements View.OnClickListener {
    final PhotoEditor editor;

    PhotoEditor2ToolClickListener(final PhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        if (editor.ensureStoragePermission()) {
            // MixerToolClickListener writes the same field, so whichever of the two tools was
            // clicked last decides the bitmap held here.
            AppState.currentBitmap = BitmapFactory.decodeResource(editor.getResources(),
                    R.drawable.blur);
            editor.startActivity(new Intent(editor,
                    PhotoEditorActivity2.class));
            // The ad call runs only after the launch, when interstitialAd exists and its isAdLoaded() check
            // passes.
            if (editor.interstitialAd != null
                    && editor.interstitialAd.isAdLoaded()) {
                editor.interstitialAd.show();
            }
        }
    }
}
