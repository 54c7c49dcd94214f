/*
 * Click handler for PhotoEditor that dismisses the one Dialog given to its constructor; dismiss,
 * unlike cancel, does not fire the dialog's cancel listener.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final PhotoEditor editor;
    private final Dialog dialog;

    DismissDialogListener(final PhotoEditor editor, final Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
