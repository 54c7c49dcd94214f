package com.lib.filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.telvivo.maker.BitmapUtils;
import com.telvivo.maker.ContrastFilter;
import com.telvivo.mixer.ImageEffects;

/**
 * The filter engine behind the filter popup (ApplyFilterTask, ids 7 to 74) and the effect screen
 * (DecodeHostActivity). Every method reads the source's pixels and returns a new bitmap of the same
 * size; the source is never changed. Nothing here touches a view, so the methods run on worker
 * threads.
 */
public class ImageFilters
{
    /**
     * The looks of FDeffect1 to FDeffect40 (applyFilter35 to applyFilter74), one row each, in the
     * order look() reads them: saturation %, contrast %, brightness, hue turn in degrees, wash
     * colour, wash %, vignette %.
     */
    private static final int[][] FD_LOOKS = {
            {80, 85, 20, 0, 0xFFFFB070, 20, 0},      // warm fade
            {80, 85, 20, 0, 0xFF70B0FF, 20, 0},      // cool fade
            {130, 120, 0, 15, 0xFFFFFF60, 10, 30},   // cross process
            {0, 110, 0, 0, 0xFF2040A0, 40, 0},       // blue duotone
            {0, 110, 0, 0, 0xFFA02080, 40, 0},       // magenta duotone
            {90, 110, 0, -10, 0xFF40A060, 20, 20},   // green film
            {140, 110, 0, 30, 0, 0, 0},              // vivid, hue +30
            {140, 110, 0, -30, 0, 0, 0},             // vivid, hue -30
            {110, 100, 0, 90, 0, 0, 0},              // hue +90
            {100, 100, 0, 180, 0, 0, 0},             // opposite hues
            {0, 150, -10, 0, 0, 0, 60},              // noir
            {0, 70, 30, 0, 0, 0, 0},                 // faded mono
            {110, 105, 10, 0, 0xFFFFD700, 25, 20},   // golden
            {120, 115, 0, -15, 0xFF008080, 15, 0},   // teal and orange
            {90, 95, 10, 0, 0xFF8040C0, 25, 0},      // purple haze
            {110, 130, -15, 0, 0, 0, 80},            // dark vignette
            {120, 110, 5, 10, 0xFFFF6040, 25, 30},   // sunset
            {50, 110, 15, 0, 0xFFC0E0FF, 30, 0},     // ice
            {90, 100, 10, 0, 0xFFFFC0CB, 30, 0},     // rose
            {80, 105, 0, 20, 0xFF808000, 20, 10},    // olive
            {150, 120, 0, 45, 0, 0, 0},              // lime pop
            {60, 120, -30, 0, 0xFF000080, 30, 40},   // night blue
            {0, 115, 0, 0, 0xFFB87333, 45, 20},      // copper mono
            {0, 105, 10, 0, 0xFF00CED1, 40, 0},      // cyan mono
            {40, 140, 0, 0, 0, 0, 0},                // bleach bypass
            {70, 75, 35, 0, 0xFFFFE4E1, 20, 0},      // pastel
            {110, 100, 0, 270, 0, 0, 0},             // hue -90
            {90, 85, 15, 135, 0, 0, 0},              // faded, hue +135
            {100, 110, 0, 0, 0xFFFFBF00, 30, 50},    // amber
            {110, 110, -10, -45, 0xFF228B22, 15, 20},// forest
            {120, 120, -5, 0, 0xFFDC143C, 25, 30},   // crimson
            {100, 100, 10, -20, 0xFF87CEEB, 25, 0},  // sky
            {0, 90, 20, 0, 0xFFE6E6FA, 35, 0},       // lavender mono
            {90, 80, 50, 0, 0, 0, 0},                // high key
            {110, 130, -40, 0, 0, 0, 50},            // low key
            {70, 110, -10, 0, 0xFFD2691E, 35, 20},   // chocolate
            {150, 115, 0, -60, 0, 0, 0},             // violet pop
            {80, 95, 15, 0, 0xFF98FF98, 25, 0},      // mint
            {60, 95, 15, 0, 0xFFF4A460, 35, 0},      // sand
            {130, 125, 0, 60, 0xFF00FFFF, 10, 40}    // electric
    };

    /** Sepia: the gray level toned brown, white becoming (255, 227, 176). */
    public static Bitmap applySepia(Bitmap src)
    {
        return draw(src, new ColorMatrix(new float[]{
                0.299F, 0.587F, 0.114F, 0, 0,
                0.266F, 0.522F, 0.101F, 0, 0,
                0.206F, 0.405F, 0.079F, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Saturation changed by amount %: -100 is gray, 0 unchanged, 100 doubles it. */
    public static Bitmap applySaturation(Bitmap src, int amount)
    {
        return look(src, 100 + amount, 100, 0, 0, 0, 0, 0);
    }

    /** Contrast around mid-gray through ContrastFilter; the contrast is (100 + amount) %. */
    public static Bitmap applyContrast(Bitmap src, int amount)
    {
        ContrastFilter filter = new ContrastFilter();
        filter.setContrast((100 + amount) / 100F);
        int w = src.getWidth(), h = src.getHeight();
        return Bitmap.createBitmap(filter.process(BitmapUtils.getPixels(src), w, h), w, h, Bitmap.Config.ARGB_8888);
    }

    /** Sharpen with a 3x3 kernel; BitmapUtils.convolve leaves the one-pixel border transparent. */
    public static Bitmap applySharpen(Bitmap src)
    {
        return BitmapUtils.convolve(src, new float[][]{{0, -1, 0}, {-1, 5, -1}, {0, -1, 0}});
    }

    /** Blur of the given radius, through the pixel blur of ImageEffects (which needs no Context). */
    public static Bitmap applyBlur(Bitmap src, int radius)
    {
        return ImageEffects.applyBlur(null, src, radius);
    }

    /** Gamma amount / 10 (15 gives 1.5): each channel becomes 255 * (c / 255) ^ (1 / gamma). */
    public static Bitmap applyGamma(Bitmap src, int amount)
    {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++)
            table[i] = (int) Math.round(255 * Math.pow(i / 255.0, 10.0 / amount));
        return mapChannels(src, table);
    }

    /** Posterize to the given number of levels per channel, spread evenly over 0..255. */
    public static Bitmap applyPosterize(Bitmap src, int levels)
    {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++)
            table[i] = Math.round(Math.round(i * (levels - 1) / 255F) * 255F / (levels - 1));
        return mapChannels(src, table);
    }

    /** Invert: each channel becomes 255 - c; alpha is kept. */
    public static Bitmap applyInvert(Bitmap src)
    {
        return channels(src, -1, -1, -1, 255, 255, 255);
    }

    /** Alpha: each step of the amount takes 10 off the opacity (10 leaves 155 of 255). */
    public static Bitmap applyAlpha(Bitmap src, int amount)
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1, 1, 1, BitmapUtils.clampByte(255 - 10 * amount) / 255F);
        return draw(src, matrix);
    }

    /** Brighten: amount added to each channel. */
    public static Bitmap applyBrighten(Bitmap src, int amount)
    {
        return channels(src, 1, 1, 1, amount, amount, amount);
    }

    /** Boost red: the red channel times 1.5. */
    public static Bitmap applyBoostRed(Bitmap src)
    {
        return channels(src, 1.5F, 1, 1, 0, 0, 0);
    }

    /** Adjust: a general lift of saturation and contrast, slightly brighter. */
    public static Bitmap applyAdjust(Bitmap src)
    {
        return look(src, 125, 115, 5, 0, 0, 0, 0);
    }

    /** Adds red, green and blue (each may be negative) to every pixel. */
    public static Bitmap applyColorAdjust(Bitmap src, int red, int green, int blue)
    {
        return channels(src, 1, 1, 1, red, green, blue);
    }

    /** Exposure in tenths of a stop: 10 doubles every channel. */
    public static Bitmap applyExposure(Bitmap src, int amount)
    {
        float gain = (float) Math.pow(2, amount / 10.0);
        return channels(src, gain, gain, gain, 0, 0, 0);
    }

    /** Lomo: saturated, contrasty, dark corners. */
    public static Bitmap applyLomo(Bitmap src)
    {
        return look(src, 140, 130, 0, 0, 0, 0, 70);
    }

    /** EarlyBird: warm and faded with soft dark corners. */
    public static Bitmap applyEarlyBird(Bitmap src)
    {
        return look(src, 80, 90, 10, 0, 0xFFFCC58A, 25, 40);
    }

    /** EarlyBird2: paler and warmer, no vignette. */
    public static Bitmap applyEarlyBird2(Bitmap src)
    {
        return look(src, 70, 85, 20, 0, 0xFFF5D6A0, 35, 0);
    }

    /** Anna1: cool pastel, lifted shadows. */
    public static Bitmap applyAnna1(Bitmap src)
    {
        return look(src, 90, 100, 15, 0, 0xFFB4D2FF, 20, 0);
    }

    /** Anna2: pink cast, a little more colour and contrast. */
    public static Bitmap applyAnna2(Bitmap src)
    {
        return look(src, 110, 110, 0, 0, 0xFFFF96C8, 20, 0);
    }

    /** Sepia2: gray washed in dark brown, with dark corners. */
    public static Bitmap applySepia2(Bitmap src)
    {
        return look(src, 0, 110, 0, 0, 0xFF704214, 35, 30);
    }

    /** Bluegreen: red mostly moved into green and blue. */
    public static Bitmap applyBluegreen(Bitmap src)
    {
        return draw(src, new ColorMatrix(new float[]{
                0.3F, 0, 0, 0, 0,
                0.2F, 0.9F, 0, 0, 0,
                0.2F, 0, 1, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Pop1: strong colour. */
    public static Bitmap applyPop1(Bitmap src)
    {
        return look(src, 200, 120, 0, 0, 0, 0, 0);
    }

    /** Pop2: strong colour and contrast with dark corners. */
    public static Bitmap applyPop2(Bitmap src)
    {
        return look(src, 170, 140, 0, 0, 0, 0, 50);
    }

    /** RedScale: the gray level as red, with a little green and blue. */
    public static Bitmap applyRedScale(Bitmap src)
    {
        return draw(src, new ColorMatrix(new float[]{
                0.299F, 0.587F, 0.114F, 0, 0,
                0.135F, 0.264F, 0.051F, 0, 0,
                0.045F, 0.088F, 0.017F, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Gray, through ImageEffects.toGrayscale. */
    public static Bitmap applyGray(Bitmap src)
    {
        return ImageEffects.toGrayscale(src);
    }

    /** Toster: orange wash, contrasty, dark corners. */
    public static Bitmap applyToster(Bitmap src)
    {
        return look(src, 120, 120, 10, 0, 0xFFFF8C3C, 25, 60);
    }

    public static Bitmap applyFilter35(Bitmap src) { return look(src, FD_LOOKS[0]); }
    public static Bitmap applyFilter36(Bitmap src) { return look(src, FD_LOOKS[1]); }
    public static Bitmap applyFilter37(Bitmap src) { return look(src, FD_LOOKS[2]); }
    public static Bitmap applyFilter38(Bitmap src) { return look(src, FD_LOOKS[3]); }
    public static Bitmap applyFilter39(Bitmap src) { return look(src, FD_LOOKS[4]); }
    public static Bitmap applyFilter40(Bitmap src) { return look(src, FD_LOOKS[5]); }
    public static Bitmap applyFilter41(Bitmap src) { return look(src, FD_LOOKS[6]); }
    public static Bitmap applyFilter42(Bitmap src) { return look(src, FD_LOOKS[7]); }
    public static Bitmap applyFilter43(Bitmap src) { return look(src, FD_LOOKS[8]); }
    public static Bitmap applyFilter44(Bitmap src) { return look(src, FD_LOOKS[9]); }
    public static Bitmap applyFilter45(Bitmap src) { return look(src, FD_LOOKS[10]); }
    public static Bitmap applyFilter46(Bitmap src) { return look(src, FD_LOOKS[11]); }
    public static Bitmap applyFilter47(Bitmap src) { return look(src, FD_LOOKS[12]); }
    public static Bitmap applyFilter48(Bitmap src) { return look(src, FD_LOOKS[13]); }
    public static Bitmap applyFilter49(Bitmap src) { return look(src, FD_LOOKS[14]); }
    public static Bitmap applyFilter50(Bitmap src) { return look(src, FD_LOOKS[15]); }
    public static Bitmap applyFilter51(Bitmap src) { return look(src, FD_LOOKS[16]); }
    public static Bitmap applyFilter52(Bitmap src) { return look(src, FD_LOOKS[17]); }
    public static Bitmap applyFilter53(Bitmap src) { return look(src, FD_LOOKS[18]); }
    public static Bitmap applyFilter54(Bitmap src) { return look(src, FD_LOOKS[19]); }
    public static Bitmap applyFilter55(Bitmap src) { return look(src, FD_LOOKS[20]); }
    public static Bitmap applyFilter56(Bitmap src) { return look(src, FD_LOOKS[21]); }
    public static Bitmap applyFilter57(Bitmap src) { return look(src, FD_LOOKS[22]); }
    public static Bitmap applyFilter58(Bitmap src) { return look(src, FD_LOOKS[23]); }
    public static Bitmap applyFilter59(Bitmap src) { return look(src, FD_LOOKS[24]); }
    public static Bitmap applyFilter60(Bitmap src) { return look(src, FD_LOOKS[25]); }
    public static Bitmap applyFilter61(Bitmap src) { return look(src, FD_LOOKS[26]); }
    public static Bitmap applyFilter62(Bitmap src) { return look(src, FD_LOOKS[27]); }
    public static Bitmap applyFilter63(Bitmap src) { return look(src, FD_LOOKS[28]); }
    public static Bitmap applyFilter64(Bitmap src) { return look(src, FD_LOOKS[29]); }
    public static Bitmap applyFilter65(Bitmap src) { return look(src, FD_LOOKS[30]); }
    public static Bitmap applyFilter66(Bitmap src) { return look(src, FD_LOOKS[31]); }
    public static Bitmap applyFilter67(Bitmap src) { return look(src, FD_LOOKS[32]); }
    public static Bitmap applyFilter68(Bitmap src) { return look(src, FD_LOOKS[33]); }
    public static Bitmap applyFilter69(Bitmap src) { return look(src, FD_LOOKS[34]); }
    public static Bitmap applyFilter70(Bitmap src) { return look(src, FD_LOOKS[35]); }
    public static Bitmap applyFilter71(Bitmap src) { return look(src, FD_LOOKS[36]); }
    public static Bitmap applyFilter72(Bitmap src) { return look(src, FD_LOOKS[37]); }
    public static Bitmap applyFilter73(Bitmap src) { return look(src, FD_LOOKS[38]); }
    public static Bitmap applyFilter74(Bitmap src) { return look(src, FD_LOOKS[39]); }

    /**
     * A look in this order: saturation % (100 unchanged), contrast % around mid-gray, brightness
     * added, hue turned by degrees, a wash of colour at wash % (the colour replaces that share of
     * each channel), then corners darkened by vignette %.
     */
    private static Bitmap look(Bitmap src, int... p)
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(p[0] / 100F);
        if (p[3] != 0)
            matrix.postConcat(hue(p[3]));
        float c = p[1] / 100F, shift = 128 * (1 - c) + p[2];
        matrix.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, shift, 0, c, 0, 0, shift, 0, 0, c, 0, shift, 0, 0, 0, 1, 0}));
        float w = p[5] / 100F, k = 1 - w;
        matrix.postConcat(new ColorMatrix(new float[]{k, 0, 0, 0, w * Color.red(p[4]), 0, k, 0, 0, w * Color.green(p[4]),
                0, 0, k, 0, w * Color.blue(p[4]), 0, 0, 0, 1, 0}));
        Bitmap out = draw(src, matrix);
        return p[6] == 0 ? out : vignette(out, p[6] / 100F);
    }

    /** Hue rotation about the gray axis that keeps luminance (the usual hueRotate matrix). */
    private static ColorMatrix hue(float degrees)
    {
        double a = Math.toRadians(degrees);
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        float r = 0.213F, g = 0.715F, b = 0.072F;
        return new ColorMatrix(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143F, g + cos * (1 - g) + sin * 0.140F, b - cos * b - sin * 0.283F, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Each channel scaled, then the offset added: c' = c * scale + add, clamped. */
    private static Bitmap channels(Bitmap src, float r, float g, float b, float addR, float addG, float addB)
    {
        return draw(src, new ColorMatrix(new float[]{r, 0, 0, 0, addR, 0, g, 0, 0, addG, 0, 0, b, 0, addB, 0, 0, 0, 1, 0}));
    }

    /** Draws src through the colour matrix onto a new ARGB_8888 bitmap. */
    private static Bitmap draw(Bitmap src, ColorMatrix matrix)
    {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** Maps R, G and B of every pixel through the 256-entry table; alpha is kept. */
    private static Bitmap mapChannels(Bitmap src, int[] table)
    {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = BitmapUtils.getPixels(src);
        for (int i = 0; i < pixels.length; i++)
        {
            int c = pixels[i];
            pixels[i] = Color.argb(Color.alpha(c), table[Color.red(c)], table[Color.green(c)], table[Color.blue(c)]);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Darkens out towards the corners: a pixel keeps 1 - strength * (distance / corner distance)^2. */
    private static Bitmap vignette(Bitmap out, float strength)
    {
        int w = out.getWidth(), h = out.getHeight();
        int[] pixels = BitmapUtils.getPixels(out);
        float cx = w / 2F, cy = h / 2F, corner = cx * cx + cy * cy;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
            {
                int c = pixels[x + y * w];
                float keep = 1 - strength * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / corner;
                pixels[x + y * w] = Color.argb(Color.alpha(c), (int) (Color.red(c) * keep), (int) (Color.green(c) * keep), (int) (Color.blue(c) * keep));
            }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
