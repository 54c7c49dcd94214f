/*
 * Closes PhotoEditorActivity2 and then dismisses the dialog that was passed in when its button is
 * tapped.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;
    private final Dialog dialog;

    ExitDialogClickListener(PhotoEditorActivity2 photoTextActivity, Dialog dialog) {
        this.activity = photoTextActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        dialog.dismiss();
    }
}
