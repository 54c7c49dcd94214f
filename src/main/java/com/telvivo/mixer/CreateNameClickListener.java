package com.telvivo.mixer;

import android.app.ProgressDialog;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * Builds the name image. Shows a progress dialog, cuts the captured mask against letterBitmap, and
 * starts PickImageTask.
 */
class CreateNameClickListener implements View.OnClickListener {
    final LetterMaskActivity activity;

    CreateNameClickListener(LetterMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
            activity.progressDialog.setTitle("Please Wait");
            activity.progressDialog.setMessage("Create Name Behind Photo...");
            activity.progressDialog.setIndeterminate(false);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            // Stops another tap on the save layout from starting a second task while this one
            // runs.
            activity.saveLayout.setClickable(false);

            // The result is stored in AppState.backdrop and also passed to the task.
            AppState.backdrop=activity.cutOut(activity.captureMask(),activity.letterBitmap);

            new PickImageTask(activity,activity, AppState.backdrop).execute();

        } catch (Exception e) {
            // Nothing was started, so the wait ends here and the save layout takes taps again.
            activity.progressDialog.dismiss();
            activity.saveLayout.setClickable(true);
        }
    }
}
