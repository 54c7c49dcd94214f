package com.telvivo.maker;

import android.graphics.Rect;

/**
 * TEMPORARY local copy for issue 4's tests (ContrastFilter needs it); the shared base writes the
 * real class, and this file is dropped when that lands. Maps R, G and B of every pixel inside rect
 * through a 256-entry table built from adjust(value / 255) * 255, clamped to 0..255.
 */
public abstract class PixelFilter extends PixelProcessor
{
    protected boolean dirty;

    protected abstract float adjust(float value);

    @Override
    protected int[] render(int width, int height, int[] pixels, Rect rect)
    {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++)
            table[i] = BitmapUtils.clampByte(Math.round(adjust(i / 255F) * 255F));
        for (int y = rect.top; y < rect.bottom; y++)
            for (int x = rect.left; x < rect.right; x++)
            {
                int c = pixels[x + y * width];
                pixels[x + y * width] = (c & 0xFF000000) | table[0xFF & c >> 16] << 16 | table[0xFF & c >> 8] << 8 | table[0xFF & c];
            }
        return pixels;
    }
}
