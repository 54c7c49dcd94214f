/*
 * Shows a non-cancelable progress dialog, captures the sticker view, and saves the image through
 * PhotoEditorActivity2.saveImage before closing the dialog that triggered it.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.io.FileNotFoundException;

class SaveDialogClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;
    private final Dialog dialog;

    SaveDialogClickListener(PhotoEditorActivity2 photoTextActivity, Dialog dialog) {
        this.activity = photoTextActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
            activity.progressDialog.setTitle("Please Wait");
            activity.progressDialog.setMessage("Saving Photo In Phone...");
            activity.progressDialog.setIndeterminate(false);
            activity.progressDialog.setCancelable(false);
            // The progress dialog is kept in the activity's progressDialog field, and this
            // listener never dismisses it.
            activity.progressDialog.show();
            PhotoEditorActivity2.saveImage(activity, activity.captureSticker());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // This runs after a save or a caught FileNotFoundException; any other exception skips it.
        dialog.dismiss();
    }
}
