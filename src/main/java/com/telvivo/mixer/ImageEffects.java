/*
 * Provides two static bitmap helpers: a blur handed to RSBlurTransformation after the radius is
 * clamped, and a grayscale copy drawn through a zero-saturation color matrix.
 */
package com.telvivo.mixer;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.lib.blur.RSBlurTransformation;

public class ImageEffects extends Application {
    public static Bitmap applyBlur( final Context context, Bitmap image, float radius) {

    	new RSBlurTransformation();
    	System.out.println("r="+radius);
		// non-positive radii fall back to 1
		float f=radius;
		if(radius<=0)
			f=1.0f;
      	// Returns whatever the transformation returns; a radius of -3 or 0 is sent as 1.
      	return RSBlurTransformation.transform(context, image, f);

    }
    public static Bitmap toGrayscale(Bitmap bmpOriginal)
    {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        // The copy is always ARGB_8888 at the source's size, whatever the source config, and the
        // source bitmap is only read.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

}
