package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Dialog;
import android.view.View;

/**
 * The "let's do" button of the permission dialog: closes the dialog and asks for the storage
 * permission again.
 */
class PermissionGrantListener implements View.OnClickListener {
    final PhotoEditor editor;
    private final Dialog dialog;

    PermissionGrantListener(final PhotoEditor editor, final Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        editor.ensureStoragePermission();
    }
}
