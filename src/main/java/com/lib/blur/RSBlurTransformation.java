package com.lib.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * TEMPORARY local copy for issue 4's tests (ImageEffects needs it); the shared base writes the
 * real pixel blur, and this file is dropped when that lands. Blurs by scaling the picture down by
 * the radius and back up with filtering.
 */
public class RSBlurTransformation
{
    public static Bitmap transform(Context context, Bitmap source, float radius)
    {
        int w = source.getWidth(), h = source.getHeight();
        int f = Math.max(2, Math.round(radius));
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / f), Math.max(1, h / f), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
