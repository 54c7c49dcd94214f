package com.telvivo.mixer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapScaler {
    /**
     * Returns a new bitmap of exactly width by height, so that it lines up at 0,0 with a mask or
     * frame of that size.
     */
    public static Bitmap scale(Bitmap source, int width, int height, ScaleMode mode) {
        if (mode == ScaleMode.FIT)
            return Bitmap.createScaledBitmap(source, width, height, true);
        float factor = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(factor, factor);
        matrix.postTranslate((width - source.getWidth() * factor) / 2, (height - source.getHeight() * factor) / 2);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
