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
        Random random = new Random(7);
        int[] pixels = new int[24 * 24];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = Color.rgb(40 + random.nextInt(176), 40 + random.nextInt(176), 40 + random.nextInt(176));
        return Bitmap.createBitmap(pixels, 24, 24, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Every method with the arguments ApplyFilterTask passes: same size, changed, all different, source untouched. */
    @Test
    public void everyFilterChangesThePictureItsOwnWay() {
        Bitmap src = picture();
        int[] before = BitmapUtils.getPixels(src);
        Bitmap[] out = {
                ImageFilters.applyFilter7(src), ImageFilters.applyFilter8(src, -70), ImageFilters.applyFilter9(src, 70),
                ImageFilters.applyFilter10(src), ImageFilters.applyFilter11(src, 5), ImageFilters.applyFilter12(src, 15),
                ImageFilters.applyFilter13(src, 8), ImageFilters.applyFilter14(src), ImageFilters.applyFilter15(src, 10),
                ImageFilters.applyFilter16(src, 30), ImageFilters.applyFilter17(src), ImageFilters.applyFilter18(src),
                ImageFilters.applyColorAdjust(src, 0, 0, -30), ImageFilters.applyColorAdjust(src, 28, 22, -16),
                ImageFilters.applyColorAdjust(src, -14, 24, -15), ImageFilters.applyFilter22(src, 10),
                ImageFilters.applyFilter23(src), ImageFilters.applyFilter24(src), ImageFilters.applyFilter25(src),
                ImageFilters.applyFilter26(src), ImageFilters.applyFilter27(src), ImageFilters.applyFilter28(src),
                ImageFilters.applyFilter29(src), ImageFilters.applyFilter30(src), ImageFilters.applyFilter31(src),
                ImageFilters.applyFilter32(src), ImageFilters.applyFilter33(src), ImageFilters.applyFilter34(src),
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
        Set<Integer> looks = new HashSet<>();
        for (int i = 0; i < out.length; i++) {
            assertEquals("filter " + i, 24, out[i].getWidth());
            assertEquals("filter " + i, 24, out[i].getHeight());
            int[] pixels = BitmapUtils.getPixels(out[i]);
            assertFalse("filter " + i + " left the picture as it was", Arrays.equals(before, pixels));
            looks.add(Arrays.hashCode(pixels));
        }
        assertEquals("two filters give the same picture", out.length, looks.size());
        assertArrayEquals("a filter changed its source", before, BitmapUtils.getPixels(src));
    }

    @Test
    public void filterRules() {
        Bitmap src = picture();
        int[] in = BitmapUtils.getPixels(src);
        assertArrayEquals(in, BitmapUtils.getPixels(ImageFilters.applyFilter14(ImageFilters.applyFilter14(src))));
        int[] gray = BitmapUtils.getPixels(ImageFilters.applyFilter33(src));
        int[] posterized = BitmapUtils.getPixels(ImageFilters.applyFilter13(src, 8));
        int[] slumber = BitmapUtils.getPixels(ImageFilters.applyColorAdjust(src, 0, 0, -30));
        int[] brighter = BitmapUtils.getPixels(ImageFilters.applyFilter16(src, 30));
        int[] contrast = BitmapUtils.getPixels(ImageFilters.applyFilter9(src, 70));
        int[] alpha = BitmapUtils.getPixels(ImageFilters.applyFilter15(src, 10));
        Set<Integer> levels = new HashSet<>();
        for (int i = 0; i < in.length; i++) {
            assertTrue(Color.red(gray[i]) == Color.green(gray[i]) && Color.green(gray[i]) == Color.blue(gray[i]));
            levels.add(Color.red(posterized[i]));
            levels.add(Color.green(posterized[i]));
            assertEquals(Color.red(in[i]), Color.red(slumber[i]));
            assertEquals(Color.blue(in[i]) - 30, Color.blue(slumber[i]), 1);
            assertEquals(Math.min(255, Color.green(in[i]) + 30), Color.green(brighter[i]), 1);
            // contrast moves a channel away from mid-gray
            int r = Color.red(in[i]);
            assertTrue(r < 128 ? Color.red(contrast[i]) <= r : Color.red(contrast[i]) >= r);
            assertEquals(155, Color.alpha(alpha[i]), 1);
        }
        assertTrue("posterize kept " + levels.size() + " levels", levels.size() <= 8);
    }

    @Test
    public void amountsChangeTheResult() {
        Bitmap src = picture();
        assertNotEquals(hash(ImageFilters.applyFilter8(src, -70)), hash(ImageFilters.applyFilter8(src, 50)));
        assertNotEquals(hash(ImageFilters.applyFilter9(src, 70)), hash(ImageFilters.applyFilter9(src, 20)));
        assertNotEquals(hash(ImageFilters.applyFilter11(src, 5)), hash(ImageFilters.applyFilter11(src, 2)));
        assertNotEquals(hash(ImageFilters.applyFilter12(src, 15)), hash(ImageFilters.applyFilter12(src, 5)));
        assertNotEquals(hash(ImageFilters.applyFilter13(src, 8)), hash(ImageFilters.applyFilter13(src, 3)));
        assertNotEquals(hash(ImageFilters.applyFilter22(src, 10)), hash(ImageFilters.applyFilter22(src, -10)));
    }

    private static int hash(Bitmap b) {
        return Arrays.hashCode(BitmapUtils.getPixels(b));
    }
}
