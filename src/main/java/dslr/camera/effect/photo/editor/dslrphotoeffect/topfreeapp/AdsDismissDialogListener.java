/*
 * Click handler that dismisses the Dialog passed to its constructor, so each listener instance is
 * bound to exactly one dialog.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Dialog;
import android.view.View;

class AdsDismissDialogListener implements View.OnClickListener {
    final Ads activity;
    private final Dialog dialog;

    AdsDismissDialogListener(final Ads activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
