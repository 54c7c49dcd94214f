/*
 * Dismisses the dialog it was built with when its view is tapped; nothing else in the activity is
 * changed.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

/**
 * Custom click listener for exiting the text editor
 */
class CloseDialogListener implements View.OnClickListener {

    final PhotoCollageEditorActivity activity;
    private final Dialog dialog;

    CloseDialogListener(PhotoCollageEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog; the text editor state is left as it is.
        dialog.dismiss();
    }
}
