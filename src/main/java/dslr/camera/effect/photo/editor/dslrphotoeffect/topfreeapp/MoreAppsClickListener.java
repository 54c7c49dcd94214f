/*
 * Opens AppSettings.marketSearchUrl with an ACTION_VIEW intent when PhotoEditor's more-apps button
 * is tapped.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final PhotoEditor editor;

    MoreAppsClickListener(final PhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        // When no app can open the link, startActivity throws; this and any other exception are
        // swallowed, so the tap then has no effect.
        try {
            editor.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppSettings.marketSearchUrl)));
        } catch (Exception e) {
        }
    }
}
