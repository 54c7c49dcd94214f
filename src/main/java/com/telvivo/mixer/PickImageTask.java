/*
 * Runs activity.finishOrAdvance off the main thread. Then, on the main thread, it sizes maskLayout
 * to the letter bitmap, shows that bitmap as the frame background, and opens an image picker when
 * AppState.photo is null. It ends by dismissing any progress dialog and making saveLayout
 * clickable again. showResult dereferences letterBitmap, maskLayout and saveLayout without checks,
 * so they must be set before execute.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RelativeLayout;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

public class PickImageTask extends AsyncTask<Void, Void, Void> {
    final LetterMaskActivity activity;
    /**
     * The context and bitmap arguments are ignored.
     */
    public PickImageTask(final LetterMaskActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return runInBackground(voids);
    }

    protected Void runInBackground(Void... voids) {
        activity.finishOrAdvance();
        return null;
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

    @SuppressLint("NewApi")
    protected void showResult(Void result) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.letterBitmap.getWidth(), activity.letterBitmap.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        activity.maskLayout.setLayoutParams(params);
        activity.findViewById(R.id.frame).setBackground(new BitmapDrawable(activity.letterBitmap));
        // No photo chosen yet: open the image picker
        if (AppState.photo == null) {
            Intent intent;
            // Before KitKat the picker uses ACTION_GET_CONTENT. From KitKat on it uses
            // ACTION_OPEN_DOCUMENT limited to openable items.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
            } else {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            intent.setType("image/*");
            // Request code 300 lets the activity recognise this picker's result.
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 300);
        }

        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        activity.saveLayout.setClickable(true);
        super.onPostExecute(result);
    }
}
