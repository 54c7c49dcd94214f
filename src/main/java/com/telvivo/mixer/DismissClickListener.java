/*
 * Closes the dialog given at construction when the bound view is clicked.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    /**
     * Stored but never read by this listener.
     */
    final MixerActivity activity;
    DismissClickListener(final MixerActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
