package com.telvivo.mixer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * Custom click listener for saving the collage
 */
class SavePhotoListener implements View.OnClickListener {

    final PhotoCollageEditorActivity activity;
    private final Dialog dialog;

    SavePhotoListener(PhotoCollageEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The progress dialog is shown before capture and save and cannot be cancelled by the
            // user; CollageEditorSaveTask.onSaved dismisses activity.progressDialog when it is set.
            activity.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
            activity.progressDialog.setTitle("Please Wait");
            activity.progressDialog.setMessage("Saving Photo In Phone...");
            activity.progressDialog.setIndeterminate(false);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            activity.saveImageAsync(activity.captureStickerView());
        } catch (Exception e) {
            e.printStackTrace();
            // No save task runs to dismiss it.
            activity.progressDialog.dismiss();
        }

        // The choice dialog is dismissed whether or not saving threw.
        dialog.dismiss();
    }
}
