/*
 * Closes the dialog passed in at construction when the view is clicked. The stored activity is not
 * used by the click.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class PhotoEditor2SaveCancelClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;
    /**
     * The dialog dismissed on each click.
     */
    private final Dialog dialog;

    PhotoEditor2SaveCancelClickListener(PhotoEditorActivity2 photoTextActivity, Dialog dialog) {
        this.activity = photoTextActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
