package com.telvivo.maker;

import android.graphics.Rect;

/**
 * Maps the red, green and blue of every pixel in the clip rectangle through adjust, which takes and
 * gives values in 0..1; alpha is kept. The 256-entry table is rebuilt on the next render after a
 * setter clears initialized.
 */
public abstract class PixelFilter extends PixelProcessor
{
    protected boolean initialized;
    private final int[] table = new int[256];

    protected abstract float adjust(float value);

    @Override
    protected int[] render(int width, int height, int[] pixels, Rect rect)
    {
        if (!this.initialized)
        {
            for (int i = 0; i < 256; i++)
                this.table[i] = BitmapUtils.clampByte(Math.round(255 * adjust(i / 255.0F)));
            this.initialized = true;
        }
        int[] result = pixels.clone();
        for (int y = rect.top; y < rect.bottom; y++)
        {
            for (int x = rect.left; x < rect.right; x++)
            {
                int pixel = pixels[x + y * width];
                result[x + y * width] = pixel & 0xFF000000 | this.table[255 & pixel >> 16] << 16
                        | this.table[255 & pixel >> 8] << 8 | this.table[255 & pixel];
            }
        }
        return result;
    }
}
