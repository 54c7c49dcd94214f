/*
 * Saves an edited bitmap to the gallery off the main thread. The constructor places the bitmap in
 * SharedState and records its size. The background step trims the fully transparent border and
 * writes the file under a timestamped name. The result step closes the progress dialog, then
 * either opens CreationsActivity and shows an interstitial or reports failure.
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

public class PhotoEditor2SaveTask extends AsyncTask<Void, Void, Void> {
    final PhotoEditorActivity2 activity;
    /**
     * Used for the name string, the toasts and starting the next activity.
     */
    private Context context;
    private int height;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    private boolean saved;
    private int width;

    /**
     * The bitmap goes into SharedState.currentBitmap and its size is recorded now; the background
     * step reads both.
     */
    public PhotoEditor2SaveTask(PhotoEditorActivity2 activity,Context context,Bitmap bitmap) {
        this.activity = activity;
        this.context=context;
        this.width=bitmap.getWidth();
        this.height=bitmap.getHeight();
        SharedState.currentBitmap=bitmap;
    }

    /**
     * Crops to the smallest rectangle that holds every pixel not equal to Color.TRANSPARENT, which
     * is 0. A pixel with zero alpha but nonzero RGB counts as content. For example, in a 100x100
     * bitmap with content only at x 10..19 and y 40..49, w is 9 and h is 9, so the crop is 10x10
     * from (10,40).
     */
    private Bitmap trimTransparent (Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();

        int smallX=imgWidth;
        int largeX=0;
        int smallY=imgHeight;
        int largeY=0;

        // Bounding box of the non-transparent pixels
        for(int y = 0; y < imgHeight; y++){
            for(int x = 0; x < imgWidth; x++){
                if(bmp.getPixel(x, y) != Color.TRANSPARENT){

                    if(smallY>y){
                        smallY=y;
                    }

                    if(largeY<y){
                        largeY=y;
                    }

                    if(smallX>x){
                        smallX=x;
                    }

                    if(largeX<x){
                        largeX=x;
                    }

                }
            }
        }

        int w=largeX-smallX;
        int h=largeY-smallY;

        // With no content pixel the bounds stay inverted and the original bitmap is returned
        // uncropped.
        if(w<0 || h<0)
        {
            return bmp;
        }

        // The bounds are inclusive, hence the +1 on each side.
        return Bitmap.createBitmap(bmp, smallX, smallY, w + 1, h + 1);
    }

    protected Void saveInBackground(Void... params) {
        // A zero-sized bitmap skips the save, leaving saved false, so the failure toast follows.
        if (this.width != 0 && this.height != 0) {
            SharedState.currentBitmap =trimTransparent(SharedState.currentBitmap);

            // The name is the app name, an underscore and the current time in milliseconds.
            SharedState.savedFileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            // Passes the width and height recorded in the constructor, not the cropped size.
            saved = BitmapUtils.saveToGallery(activity.getApplicationContext(), SharedState.currentBitmap, this.width, this.height, SharedState.savedFileName);
        }
        return null;
    }

    protected void showSaveResult(Void result) {
        // The progress dialog is dismissed only when the activity has one set.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            SharedState.selectedIndex = 2;
            context.startActivity(new Intent(context, CreationsActivity.class));

            activity.showInterstitial();
        } else
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The AsyncTask callbacks delegate to the two helpers above; onPreExecute only calls
        // super.
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showSaveResult(result);
    }
}
