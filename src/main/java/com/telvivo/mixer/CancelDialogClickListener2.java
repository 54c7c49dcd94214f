package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button: closes the dialog and leaves the activity and its edits as they are.
 */
class CancelDialogClickListener2 implements View.OnClickListener {
    final PhotoEditorActivity2 activity;
    private final Dialog dialog;

    CancelDialogClickListener2(PhotoEditorActivity2 photoTextActivity, Dialog dialog) {
        this.activity = photoTextActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
