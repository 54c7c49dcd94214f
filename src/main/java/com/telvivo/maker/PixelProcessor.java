/*
 * Base for pixel filters: process resets bounds and clipRect to the whole image, lets onSetBounds
 * adjust that same clipRect object, then hands it to render for the output pixels.
 */
package com.telvivo.maker;

import android.graphics.Rect;

public abstract class PixelProcessor
{
    public static String label = "vuze";
    protected Rect bounds;
    protected Rect clipRect;

    protected void onSetBounds(Rect rect)
    {
    }

    protected abstract int[] render(int width, int height, int[] pixels, Rect rect);

    public int[] process(int[] pixels, int width, int height)
    {
        this.bounds = new Rect(0, 0, width, height);
        this.clipRect = new Rect(0, 0, width, height);
        onSetBounds(this.clipRect);
        return render(width, height, pixels, this.clipRect);
    }
}
