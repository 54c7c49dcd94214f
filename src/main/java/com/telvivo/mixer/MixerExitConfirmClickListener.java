/*
 * Handles the exit dialog's confirm button. It finishes the mixer activity first and then
 * dismisses the dialog that asked.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class MixerExitConfirmClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final MixerActivity activity;

    MixerExitConfirmClickListener(final MixerActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
        dialog.dismiss();
    }
}
