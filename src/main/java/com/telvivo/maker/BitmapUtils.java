/*
 * Static helpers for bitmap pixel work: clamping and linear mapping of ints, per-channel ARGB
 * blending and averaging, a kernel convolution that returns a new ARGB_8888 bitmap, and a PNG
 * export into an album folder under the external storage DCIM directory, followed by a media
 * scanner request. The numeric helpers build on each other: clampByte and mapRange call clamp, and
 * mapRange divides the two spans that distance measures. The methods keep no state; saving only
 * reads the shared album folder name.
 */
package com.telvivo.maker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;

public class BitmapUtils
{
    /**
     * Returns the absolute difference of the two ints as a float, since the square root of a
     * square drops the sign; distance(5, 2) is 3.
     */
    public static float distance(int from, int to)
    {
        return (float)Math.sqrt(Math.pow(to - from, 2.0D));
    }

    /**
     * Clamps value into the input range, then scales its offset from inStart by the ratio of
     * output span to input span; mapRange(50, 0, 100, 0, 200) gives 0 + 50 * (100 / 200) = 25.
     * Both spans come from distance, so neither is ever negative.
     */
    public static float mapRange(int value, int outStart, int outEnd, int inStart, int inEnd)
    {
        return outStart + (clamp(value, inStart, inEnd) - inStart) * (distance(outStart, outEnd) / distance(inStart, inEnd));
    }

    /**
     * The cast truncates toward zero after interpolating: lerp(0.5F, 0, 255) is 127.5, returned as
     * 127. Fractions outside 0 to 1 extrapolate past the ends.
     */
    public static int lerp(float fraction, int start, int end)
    {
        return (int)(start + fraction * (end - start));
    }

    public static int clampByte(int value)
    {
        return clamp(value, 0, 255);
    }

    /**
     * Max is applied last, so when min exceeds max the result is max.
     */
    public static int clamp(int value, int min, int max)
    {
        return Math.min(max, Math.max(min, value));
    }

    // Applies the kernel to every inner pixel; the one-pixel border stays transparent.
    public static Bitmap convolve(Bitmap source, float[][] kernel)
    {
        Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        int width = source.getWidth();
        int height = source.getHeight();
        int maxX = width - 2;
        int maxY = height - 2;
        int[] srcPixels = new int[width * height];
        int[] dstPixels = new int[width * height];
        source.getPixels(srcPixels, 0, width, 0, 0, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int kernelRows = kernel.length;
        int kernelCols = kernel[0].length;
        // The window's top-left is one pixel up and left of (x, y), which centres a 3x3 kernel on
        // the target pixel.
        for (int x = 1; x <= maxX; x++)
        {
            for (int y = 1; y <= maxY; y++)
            {
                int[][] neighbours = (int[][])Array.newInstance(Integer.TYPE, new int[] { kernelRows, kernelCols });
                for (int row = 0; row < kernelRows; row++)
                {
                    for (int col = 0; col < kernelCols; col++)
                        neighbours[row][col] = srcPixels[(x - 1 + row + (y - 1 + col) * width)];
                }
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blue = 0;
                for (int row = 0; row < kernelRows; row++)
                {
                    for (int col = 0; col < kernelCols; col++)
                    {
                        // Each product is added and then truncated to int at every step, so
                        // fractions are dropped per term rather than once per sum.
                        alpha = (int)(alpha + Color.alpha(neighbours[row][col]) * kernel[row][col]);
                        red = (int)(red + Color.red(neighbours[row][col]) * kernel[row][col]);
                        green = (int)(green + Color.green(neighbours[row][col]) * kernel[row][col]);
                        blue = (int)(blue + Color.blue(neighbours[row][col]) * kernel[row][col]);
                    }
                }
                // Each channel sum is clamped to 0..255, because negative or large kernel weights
                // can push it out of that range.
                if (alpha < 0)
                    alpha = 0;
                else if (alpha > 255)
                    alpha = 255;
                if (red < 0)
                    red = 0;
                else if (red > 255)
                    red = 255;
                if (green < 0)
                    green = 0;
                else if (green > 255)
                    green = 255;
                if (blue < 0)
                    blue = 0;
                else if (blue > 255)
                    blue = 255;
                dstPixels[(x + y * width)] = Color.argb(alpha, red, green, blue);
            }
        }
        // All pixels are written in one call with stride width, matching the row-major layout of
        // the arrays.
        result.setPixels(dstPixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Writes bmp as PNG to the DCIM folder named by SharedState.albumFolder, creating it if
     * needed, with file_name plus .png. Returns true once the bytes are written and the scan
     * broadcast is sent; any exception is printed and yields false.
     */
    public static boolean saveToGallery(Context context, Bitmap bmp, int width, int height, String file_name)
    {
        boolean bRet = true;
        File dir = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/dcim/").append(SharedState.albumFolder).append("/").toString());
        String path = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/dcim/").append(SharedState.albumFolder).append("/").toString();
        if (!dir.exists())
            dir.mkdirs();
        try
        {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            FileOutputStream fileStream;
            Intent intent;
            File file;
            {
                intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                file = new File(path, file_name + ".png");
                intent.setData(Uri.fromFile(file));
                file.createNewFile();
                // A file of the same name is replaced, and the scanner is asked once it is written.
                fileStream = new FileOutputStream(file, false);
                try {
                    // The image is compressed fully into memory first. PNG is lossless, so the
                    // quality argument of 100 has no effect. The finally block closes the file
                    // even when compression or writing throws.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
                    fileStream.write(byteStream.toByteArray());
                } finally {
                    fileStream.close();
                }
                context.sendBroadcast(intent);
                bRet = true;
            }
            return bRet;
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns ARGB pixels in row-major order, one int per pixel, pixel (x, y) at index x + y *
     * width.
     */
    public static int[] getPixels(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * Interpolates each 8-bit channel separately and repacks them. Shifting binds tighter than &,
     * so each term reads (color >> n) & 0xFF. Halfway between 0xFF000000 and 0xFFFFFFFF gives
     * 0xFF7F7F7F.
     */
    public static int blendArgb(float fraction, int from, int to)
    {
        int alpha = lerp(fraction, 0xFF & from >> 24, 0xFF & to >> 24);
        int red = lerp(fraction, 0xFF & from >> 16, 0xFF & to >> 16);
        int green = lerp(fraction, 0xFF & from >> 8, 0xFF & to >> 8);
        return lerp(fraction, 255 & from, 255 & to) | alpha << 24 | red << 16 | green << 8;
    }

    /**
     * Plain mean of red, green and blue with integer division, ignoring alpha; pure red (255, 0,
     * 0) gives 85.
     */
    public static int averageChannel(int color)
    {
        return ((255 & color >> 16) + (255 & color >> 8) + (255 & color)) / 3;
    }
}
