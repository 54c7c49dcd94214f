/*
 * Crops the collage editor's picture to its non-transparent pixels off the UI thread and saves it
 * to the gallery, named from the app name plus the current time in milliseconds. Back on the UI
 * thread, it closes the progress dialog, reports the outcome and opens the creations screen. The
 * constructor publishes the bitmap through SharedState.currentBitmap, which saveImage then reads
 * and replaces with the cropped copy.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvivo.maker.BitmapUtils;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.util.Calendar;

public class CollageEditorSaveTask extends AsyncTask<Void, Void, Void> {
    final PhotoCollageEditorActivity activity;
    /**
     * Written by saveImage on the background thread and read by onSaved afterwards; it stays false
     * when nothing was saved.
     */
    private boolean saved;
    private Context context;
    private int width, height;

    /**
     * width and height come from the uncropped bitmap, which is shared through the static
     * SharedState.currentBitmap.
     */
    public CollageEditorSaveTask(PhotoCollageEditorActivity activity, Context context, Bitmap currentBitmap) {
        this.activity = activity;
        this.context = context;
        this.width = currentBitmap.getWidth();
        this.height = currentBitmap.getHeight();
        SharedState.currentBitmap = currentBitmap;
    }


    /**
     * Crops the given Bitmap keeping only non transparent pixels.
     *
     * @param bitmap the Bitmap to crop
     * @return the cropped Bitmap
     */
    private Bitmap cropToContent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int top = height;
        int bottom = 0;
        int left = width;
        int right = 0;

        // The outer variable y walks columns and x walks rows, matching getPixel(y, x) as (column,
        // row); every pixel whose ARGB value is not 0 counts as content.
        for (int y = 0; y < bitmap.getWidth(); y++) {
            for (int x = 0; x < bitmap.getHeight(); x++) {
                int pixel = bitmap.getPixel(y, x);
                if (pixel != Color.TRANSPARENT) {
                    if (top > x) {
                        top = x;
                    }
                    if (bottom < x) {
                        bottom = x;
                    }
                    if (left > y) {
                        left = y;
                    }
                    if (right < y) {
                        right = y;
                    }
                }
            }
        }

        // Example: content in columns 10..20 and rows 5..8 gives a crop at (10, 5) of size 11 x 4.
        // A fully transparent bitmap leaves top > bottom, so the size is not positive and the
        // original is returned.
        final int newWidth = right - left + 1;
        final int newHeight = bottom - top + 1;

        return newWidth > 0 && newHeight > 0 ? Bitmap.createBitmap(bitmap, left, top, newWidth, newHeight) : bitmap;
    }

    protected Void saveImage(Void... params) {
        // A zero-size bitmap is skipped, leaving saved false so that onSaved shows the failure
        // toast.
        if (width != 0 && height != 0) {
            SharedState.currentBitmap = cropToContent(SharedState.currentBitmap);
            SharedState.savedFileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            // saveToGallery is given the uncropped width and height captured in the constructor,
            // not the cropped bitmap's size.
            saved = BitmapUtils.saveToGallery(activity.getApplicationContext(), SharedState.currentBitmap, width, height, SharedState.savedFileName);

        }
        return null;
    }

    protected void onSaved(Void result) {

        // The progress dialog is dismissed whether or not the save worked.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();

            //for auto opening creations activity after saving
            SharedState.selectedIndex = 2;
            context.startActivity(new Intent(context, CreationsActivity.class));
            // The interstitial is shown only after a successful save.
            activity.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(result);
    }


    @Override
    protected Void doInBackground(Void... params) {
        // doInBackground and onPostExecute only delegate to saveImage and onSaved, which hold the
        // work.
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaved(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
