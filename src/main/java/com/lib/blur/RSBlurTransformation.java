package com.lib.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap on its pixels: a box blur across, then down, each channel averaged over the
 * 2 * radius + 1 pixels around it, edges repeated. The source is left as it is.
 */
public class RSBlurTransformation {

    public static Bitmap transform(Context context, Bitmap source, float radius) {
        int r = Math.max(1, Math.round(radius));
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] across = new int[pixels.length];
        boxBlur(pixels, across, width, height, 1, width, r);
        boxBlur(across, pixels, height, width, width, 1, r);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each of the lines (lineStep apart) over its length pixels (step apart) with a
     * running sum per channel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        int count = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int[] sum = new int[4];
            for (int i = -r; i <= r; i++)
                add(sum, in[start + clamp(i, length) * step], 1);
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (sum[0] / count) << 24 | (sum[1] / count) << 16
                        | (sum[2] / count) << 8 | sum[3] / count;
                add(sum, in[start + clamp(i + r + 1, length) * step], 1);
                add(sum, in[start + clamp(i - r, length) * step], -1);
            }
        }
    }

    private static int clamp(int i, int length) {
        return Math.min(length - 1, Math.max(0, i));
    }

    private static void add(int[] sum, int pixel, int sign) {
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * (pixel >> 16 & 255);
        sum[2] += sign * (pixel >> 8 & 255);
        sum[3] += sign * (pixel & 255);
    }
}
