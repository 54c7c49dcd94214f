/*
 * Writes the finished effect picture to storage in the background, then reports back on the UI
 * thread. The constructor records the bitmap's size and parks the bitmap in
 * SharedState.currentBitmap. doInBackground trims it, builds a file name and saves it.
 * onPostExecute closes the activity's progress dialog and then either opens the creations screen
 * with an ad or shows a failure toast.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvivo.maker.BitmapUtils;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.util.Calendar;

/**
 * Saves the effect screen's picture to the gallery off the UI thread, its transparent border
 * trimmed as MixerSaveTask trims it. On success it opens CreationsActivity.
 */
public class EffectSaveTask extends AsyncTask<Void, Void, Void> {

    /**
     * Stays false unless the gallery save reports success, and that choice picks the toast shown.
     */
    private boolean saved;
    private Context context;
    private int width, height;
    final PhotoEffectActivity activity;

    public EffectSaveTask(final PhotoEffectActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        SharedState.currentBitmap = bitmap;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // A zero-sized bitmap skips saving, so saved stays false and the failure toast appears.
        if (width != 0 && height != 0) {
            SharedState.currentBitmap = MixerSaveTask.trimTransparent(SharedState.currentBitmap);
            // The file name is the app name plus the current epoch milliseconds, so separate saves
            // get separate names.
            SharedState.savedFileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            // The width and height passed here are the size before trimming, recorded in the
            // constructor.
            saved = BitmapUtils.saveToGallery(activity.getApplicationContext(), SharedState.currentBitmap, width, height, SharedState.savedFileName);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            SharedState.selectedIndex = 2;
            context.startActivity(new Intent(context, CreationsActivity.class));
            activity.showAd();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
