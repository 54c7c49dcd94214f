/*
 * Applies one filter to an image off the UI thread for a DecodeHostActivity. A non-cancelable
 * progress dialog appears before the work starts, and the background step asks the owner's
 * effectApplier for the filtered bitmap. On the UI thread, the result goes into the owner's
 * effectView and the dialog closes.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.telvivo.mixer.FilterType;

class ApplyEffectTask extends AsyncTask<FilterType, Void, Bitmap> {
    final DecodeHostActivity owner;
    private ProgressDialog progressDialog;

    ApplyEffectTask(final DecodeHostActivity owner) {
        this.owner = owner;
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(owner, ProgressDialog.THEME_HOLO_DARK);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading Photo Effect...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(FilterType... params) {
        return decodeEffect(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        applyResult(result);
    }

    protected Bitmap decodeEffect(FilterType... params) {
        // Only the first FilterType is read, so execute needs at least one argument; an empty call
        // throws ArrayIndexOutOfBoundsException on the worker thread.
        return owner.effectApplier.applyEffect(params[0], "0");

    }

    protected void applyResult(Bitmap result) {

        // A null result leaves the view's current bitmap in place, but the dialog is still
        // dismissed below.
        if (result != null) {
            owner.effectView.setBitmap(result);
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

}
