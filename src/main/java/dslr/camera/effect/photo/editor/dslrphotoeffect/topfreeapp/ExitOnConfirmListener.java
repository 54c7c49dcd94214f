/*
 * Dialog button handler that finishes the PhotoEditor activity whichever button it is attached to,
 * since the which argument is not checked. Exceptions from finish are caught with no action.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitOnConfirmListener implements DialogInterface.OnClickListener {
    final PhotoEditor editor;

    ExitOnConfirmListener(final PhotoEditor editor) {
        this.editor = editor;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            editor.finish();

        } catch (Exception e) {
        }

    }
}
