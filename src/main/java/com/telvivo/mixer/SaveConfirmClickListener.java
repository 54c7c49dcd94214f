/*
 * On confirm, shows a progress dialog that the user cannot cancel, hands the activity's canvas
 * bitmap to saveBitmap, then dismisses the confirmation dialog.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.io.FileNotFoundException;

class SaveConfirmClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final MixerActivity activity;
    SaveConfirmClickListener(final MixerActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
                // The progress dialog cannot be cancelled by the user. MixerSaveTask dismisses
                // activity.progressDialog when saving ends.
                activity.progressDialog = new ProgressDialog(activity,R.style.AppCompatAlertDialogStyle);
                activity.progressDialog.setTitle("Please Wait");
                activity.progressDialog.setMessage("Saving Photo In Phone...");
                activity.progressDialog.setIndeterminate(false);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();

            // A FileNotFoundException here is only printed. The progress dialog that was already
            // shown is left open.
            activity.saveBitmap(activity.getCanvasBitmap());
        }catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        // Reached whether saveBitmap returns normally or throws FileNotFoundException. Other
        // exceptions skip it.
        dialog.dismiss();
    }
}
