/*
 * Robolectric tests for the static ImageFilters methods, which take a bitmap and return a result
 * bitmap. picture() builds one fixed, seeded test image that all three tests start from, and every
 * check compares pixel arrays read back through BitmapUtils.getPixels. One test runs every filter
 * and requires each to keep the size, change the picture, differ from all the others and leave its
 * source untouched. The other two check per-filter numeric rules and that the amount arguments
 * change the output.
 */
package com.lib.filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.telvivo.maker.BitmapUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFiltersTest {

    /** 24x24 opaque pixels of random colours kept within 40..215, so every effect has room to act. */
    public static Bitmap picture() {
        // The fixed seed makes the picture identical on every run, so the hash-based distinctness
        // check gives the same answer each time.
        Random random = new Random(7);
        int[] pixels = new int[24 * 24];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = Color.rgb(40 + random.nextInt(176), 40 + random.nextInt(176), 40 + random.nextInt(176));
        // createBitmap from an int array gives an immutable bitmap; copying it with the mutable
        // flag set yields one whose pixels can be written.
        return Bitmap.createBitmap(pixels, 24, 24, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Every method with the arguments ApplyFilterTask passes: same size, changed, all different, source untouched. */
    @Test
    public void everyFilterChangesThePictureItsOwnWay() {
        Bitmap src = picture();
        // Snapshot taken before any filter runs, so the last assertion can detect a filter that
        // wrote into its source.
        int[] before = BitmapUtils.getPixels(src);
        // The index i in the failure messages below is the position of a call in this array.
        Bitmap[] out = {
                ImageFilters.applySepia(src), ImageFilters.applySaturation(src, -70), ImageFilters.applyContrast(src, 70),
                ImageFilters.applySharpen(src), ImageFilters.applyBlur(src, 5), ImageFilters.applyGamma(src, 15),
                ImageFilters.applyPosterize(src, 8), ImageFilters.applyInvert(src), ImageFilters.applyAlpha(src, 10),
                ImageFilters.applyBrighten(src, 30), ImageFilters.applyBoostRed(src), ImageFilters.applyAdjust(src),
                ImageFilters.applyColorAdjust(src, 0, 0, -30), ImageFilters.applyColorAdjust(src, 28, 22, -16),
                ImageFilters.applyColorAdjust(src, -14, 24, -15), ImageFilters.applyExposure(src, 10),
                ImageFilters.applyLomo(src), ImageFilters.applyEarlyBird(src), ImageFilters.applyEarlyBird2(src),
                ImageFilters.applyAnna1(src), ImageFilters.applyAnna2(src), ImageFilters.applySepia2(src),
                ImageFilters.applyBluegreen(src), ImageFilters.applyPop1(src), ImageFilters.applyPop2(src),
                ImageFilters.applyRedScale(src), ImageFilters.applyGray(src), ImageFilters.applyToster(src),
                ImageFilters.applyFilter35(src), ImageFilters.applyFilter36(src), ImageFilters.applyFilter37(src),
                ImageFilters.applyFilter38(src), ImageFilters.applyFilter39(src), ImageFilters.applyFilter40(src),
                ImageFilters.applyFilter41(src), ImageFilters.applyFilter42(src), ImageFilters.applyFilter43(src),
                ImageFilters.applyFilter44(src), ImageFilters.applyFilter45(src), ImageFilters.applyFilter46(src),
                ImageFilters.applyFilter47(src), ImageFilters.applyFilter48(src), ImageFilters.applyFilter49(src),
                ImageFilters.applyFilter50(src), ImageFilters.applyFilter51(src), ImageFilters.applyFilter52(src),
                ImageFilters.applyFilter53(src), ImageFilters.applyFilter54(src), ImageFilters.applyFilter55(src),
                ImageFilters.applyFilter56(src), ImageFilters.applyFilter57(src), ImageFilters.applyFilter58(src),
                ImageFilters.applyFilter59(src), ImageFilters.applyFilter60(src), ImageFilters.applyFilter61(src),
                ImageFilters.applyFilter62(src), ImageFilters.applyFilter63(src), ImageFilters.applyFilter64(src),
                ImageFilters.applyFilter65(src), ImageFilters.applyFilter66(src), ImageFilters.applyFilter67(src),
                ImageFilters.applyFilter68(src), ImageFilters.applyFilter69(src), ImageFilters.applyFilter70(src),
                ImageFilters.applyFilter71(src), ImageFilters.applyFilter72(src), ImageFilters.applyFilter73(src),
                ImageFilters.applyFilter74(src)};
        // Holds one hash per result; equal pictures give equal hashes, so a set smaller than
        // out.length means two results matched, or, rarely, two different pictures collided.
        Set<Integer> looks = new HashSet<>();
        for (int i = 0; i < out.length; i++) {
            assertEquals("filter " + i, 24, out[i].getWidth());
            assertEquals("filter " + i, 24, out[i].getHeight());
            int[] pixels = BitmapUtils.getPixels(out[i]);
            // A filter whose output equals the input pixel for pixel fails here.
            assertFalse("filter " + i + " left the picture as it was", Arrays.equals(before, pixels));
            looks.add(Arrays.hashCode(pixels));
        }
        assertEquals("two filters give the same picture", out.length, looks.size());
        assertArrayEquals("a filter changed its source", before, BitmapUtils.getPixels(src));
    }

    /**
     * Checks numeric rules for individual filters on the same picture, pixel by pixel.
     */
    @Test
    public void filterRules() {
        Bitmap src = picture();
        int[] in = BitmapUtils.getPixels(src);
        // Inverting twice must give back the exact input pixels.
        assertArrayEquals(in, BitmapUtils.getPixels(ImageFilters.applyInvert(ImageFilters.applyInvert(src))));
        int[] gray = BitmapUtils.getPixels(ImageFilters.applyGray(src));
        int[] posterized = BitmapUtils.getPixels(ImageFilters.applyPosterize(src, 8));
        int[] slumber = BitmapUtils.getPixels(ImageFilters.applyColorAdjust(src, 0, 0, -30));
        int[] brighter = BitmapUtils.getPixels(ImageFilters.applyBrighten(src, 30));
        int[] contrast = BitmapUtils.getPixels(ImageFilters.applyContrast(src, 70));
        int[] alpha = BitmapUtils.getPixels(ImageFilters.applyAlpha(src, 10));
        Set<Integer> levels = new HashSet<>();
        for (int i = 0; i < in.length; i++) {
            // A gray result must have equal red, green and blue in every pixel.
            assertTrue(Color.red(gray[i]) == Color.green(gray[i]) && Color.green(gray[i]) == Color.blue(gray[i]));
            // Red and green levels go into one shared set, so the limit checked after the loop
            // covers both channels together.
            levels.add(Color.red(posterized[i]));
            levels.add(Color.green(posterized[i]));
            // This setting must leave red untouched and lower blue by 30, within 1; inputs are at
            // least 40, so blue never clips at zero (for example 100 becomes 70).
            assertEquals(Color.red(in[i]), Color.red(slumber[i]));
            assertEquals(Color.blue(in[i]) - 30, Color.blue(slumber[i]), 1);
            // Green rises by 30, within 1; inputs top out at 215, so the result stays at or below
            // 245 and the min never applies to this picture.
            assertEquals(Math.min(255, Color.green(in[i]) + 30), Color.green(brighter[i]), 1);
            // contrast moves a channel away from mid-gray
            int r = Color.red(in[i]);
            // A red value of exactly 128 falls into the second branch and must not decrease.
            assertTrue(r < 128 ? Color.red(contrast[i]) <= r : Color.red(contrast[i]) >= r);
            // Every input pixel is opaque (alpha 255), and after applyAlpha(src, 10) alpha must be
            // 155, within 1.
            assertEquals(155, Color.alpha(alpha[i]), 1);
        }
        assertTrue("posterize kept " + levels.size() + " levels", levels.size() <= 8);
    }

    @Test
    public void amountsChangeTheResult() {
        // Each pair below differs only in the amount argument, so different hashes show that the
        // argument reaches the output.
        Bitmap src = picture();
        assertNotEquals(hash(ImageFilters.applySaturation(src, -70)), hash(ImageFilters.applySaturation(src, 50)));
        assertNotEquals(hash(ImageFilters.applyContrast(src, 70)), hash(ImageFilters.applyContrast(src, 20)));
        assertNotEquals(hash(ImageFilters.applyBlur(src, 5)), hash(ImageFilters.applyBlur(src, 2)));
        assertNotEquals(hash(ImageFilters.applyGamma(src, 15)), hash(ImageFilters.applyGamma(src, 5)));
        assertNotEquals(hash(ImageFilters.applyPosterize(src, 8)), hash(ImageFilters.applyPosterize(src, 3)));
        assertNotEquals(hash(ImageFilters.applyExposure(src, 10)), hash(ImageFilters.applyExposure(src, -10)));
    }

    /**
     * Compares pictures by the hash of their pixel array, which is shorter to read than comparing
     * full arrays.
     */
    private static int hash(Bitmap b) {
        return Arrays.hashCode(BitmapUtils.getPixels(b));
    }
}
