/*
 * Dismisses the dialog it was built with when its view is tapped; nothing else in the activity is
 * changed.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

/**
 * Custom click listener for canceling dialogs
 */
class CancelDialogListener implements View.OnClickListener {

    final PhotoCollageEditorActivity activity;
    private final Dialog dialog;

    CancelDialogListener(PhotoCollageEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog; no edit is saved or undone.
        dialog.dismiss();
    }
}
