package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the given dialog; the activity reference is kept but not used here.
 */
class DismissDialogClickListener2 implements View.OnClickListener {
    final PhotoEditorActivity2 activity;
    private final Dialog dialog;

    DismissDialogClickListener2(PhotoEditorActivity2 photoTextActivity, Dialog d) {
        this.activity = photoTextActivity;
        this.dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
