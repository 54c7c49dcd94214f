/*
 * Finishes the activity and then dismisses the confirmation dialog on click, so confirming closes
 * both the editor and the prompt.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

/**
 * Custom click listener for exit confirmation
 */
class ExitConfirmListener implements View.OnClickListener {

    final PhotoCollageEditorActivity activity;
    private final Dialog dialog;

    ExitConfirmListener(PhotoCollageEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Dismissing here keeps the dialog from outliving the finishing activity's window.
        dialog.dismiss();
    }
}
