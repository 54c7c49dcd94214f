package com.telvivo.mixer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvivo.maker.BitmapUtils;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.AppConfig2;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.util.Calendar;

/**
 * Saves the effect screen's picture to the gallery off the UI thread, its transparent border
 * trimmed. On success it opens CreationsActivity.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Void> {

    private boolean saved;
    private Context context;
    private int width, height;
    final PhotoEffectActivity activity;

    public SaveImageTask(final PhotoEffectActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        AppConfig2.currentBitmap = bitmap;
    }

    // Crops away the fully transparent border around the content
    private Bitmap trimTransparent(Bitmap source) {
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixels[y * width + x] != Color.TRANSPARENT) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // A fully transparent picture is saved as it is.
        if (right < 0) {
            return source;
        }
        return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (width != 0 && height != 0) {
            AppConfig2.currentBitmap = trimTransparent(AppConfig2.currentBitmap);
            AppConfig2.selectedEffectName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            saved = BitmapUtils.saveToGallery(activity.getApplicationContext(), AppConfig2.currentBitmap, width, height, AppConfig2.selectedEffectName);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            AppConfig2.selectedIndex = 2;
            context.startActivity(new Intent(context, CreationsActivity.class));
            activity.showAd();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
