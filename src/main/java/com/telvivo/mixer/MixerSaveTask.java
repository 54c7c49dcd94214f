/*
 * Saves the mixer's composed bitmap to the gallery off the main thread. The constructor records
 * the bitmap's size and puts the bitmap in SharedState.currentBitmap. The background step crops
 * the transparent border, names and saves the image, and keeps a success flag. The completion step
 * runs back on the main thread: it closes the activity's progress dialog, then either opens the
 * creations screen and an interstitial or shows a failure toast.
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

public class MixerSaveTask extends AsyncTask<Void, Void, Void> {

    private boolean saved;
    private Context context;
    private int width, height;
    final MixerActivity activity;
    public MixerSaveTask(final MixerActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        // Width and height are taken from the untrimmed bitmap, and these are the values later
        // passed to saveToGallery.
        this.width =  bitmap.getWidth();
        this.height =  bitmap.getHeight();
        // Kept in the shared SharedState.currentBitmap, which saveInBackground replaces with the
        // trimmed result.
        SharedState.currentBitmap = bitmap;
    }

    // Crops away the fully transparent border around the content
    static Bitmap trimTransparent(Bitmap source) {
        int imgHeight = source.getHeight();
        int imgWidth  = source.getWidth();
        int smallX=0, largeX=0, smallY=0, largeY=0;

        // Scans columns from the left and stops at the first one holding any pixel other than
        // Color.TRANSPARENT. The next three loops find the top row, rightmost column and bottom
        // row the same way.
        outer:for(int i=0; i< source.getWidth(); i++) {
            for (int j = 0; j < source.getHeight(); j++) {
                if(source.getPixel(i,j) != Color.TRANSPARENT) {
                    smallX = i;
                    break outer;
                }
            }
        }

        outer:for(int i=0; i< source.getHeight(); i++) {
            for (int j = 0; j < source.getWidth(); j++) {
                if(source.getPixel(j,i) != Color.TRANSPARENT) {
                    smallY = i;
                    break outer;
                }
            }
        }

        outer:for(int i=source.getWidth()-1; i>=0; i--) {
            for (int j=0; j < source.getHeight(); j++) {
                if(source.getPixel(i,j) != Color.TRANSPARENT) {
                    largeX = i;
                    break outer;
                }
            }
        }

        outer:for(int i=source.getHeight()-1; i>=0; i--) {
            for (int j = 0; j < source.getWidth(); j++) {
                if(source.getPixel(j,i) != Color.TRANSPARENT) {
                    largeY = i;
                    break outer;
                }
            }
        }

        // A span of zero or less returns the source uncropped. This covers a fully transparent
        // image, where all four bounds stay 0.
        if (largeX-smallX<=0||largeY-smallY<=0)
        {
            return source;
        }
        // Example: content spanning columns 10..20 and rows 5..9 gives a crop at (10, 5) that is
        // 11 by 5 pixels.
        return Bitmap.createBitmap(source, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return saveInBackground(voids);
    }

    protected Void saveInBackground(Void... voids) {
        // For a zero-sized bitmap, trimming and saving are skipped, so saved stays false and
        // onSaveFinished reports failure.
        if (width != 0 && height != 0) {

            SharedState.currentBitmap = trimTransparent( SharedState.currentBitmap);

            // The file name is the app name, an underscore and the current time in milliseconds,
            // and it is kept in SharedState for later screens.
            SharedState.savedFileName = context.getString(R.string.app_name)+"_"+ Calendar.getInstance().getTimeInMillis();
            saved = BitmapUtils.saveToGallery(activity.getApplicationContext(), SharedState.currentBitmap, width, height, SharedState.savedFileName);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onSaveFinished(aVoid);
    }

    /**
     * Runs on the main thread through onPostExecute. It dismisses the progress dialog only if the
     * activity has one.
     */
    protected void onSaveFinished(Void aVoid) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // selectedIndex 2 is set in SharedState before CreationsActivity starts.
            SharedState.selectedIndex = 2;
            context.startActivity(new Intent(context, CreationsActivity.class));
            activity.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(aVoid);
    }
}
