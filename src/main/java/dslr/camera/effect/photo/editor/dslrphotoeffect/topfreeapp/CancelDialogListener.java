/*
 * Dialog button handler that cancels the dialog it was clicked in, so any cancel listener set on
 * that dialog also fires.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PhotoEditor editor;

    CancelDialogListener(final PhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
