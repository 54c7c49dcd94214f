/*
 * Robolectric tests of four image helpers: UriPathResolver, ImageUtils.loadSampledBitmap,
 * ImageEffects.applyBlur and BitmapScaler.scale. Most checks use a bitmap built by halves, black
 * on the left and white on the right. Its single sharp edge shows where blurring softened it and
 * which part a crop kept.
 */
package com.telvivo.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Left half black, right half white. */
    static Bitmap halves(int width, int height) {
        // For width 40, columns 0 to 19 stay black and columns 20 to 39 are set white.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        for (int x = width / 2; x < width; x++)
            for (int y = 0; y < height; y++)
                bitmap.setPixel(x, y, Color.WHITE);
        return bitmap;
    }

    @Test
    public void pickedUrisResolveToTheirFiles() {
        File file = new File(context.getExternalFilesDir(null), "photo.png");
        // A file URI resolves to its own path, whether or not the file exists; a content URI that
        // no provider answers yields null.
        assertEquals(file.getPath(), UriPathResolver.getPath(context, Uri.fromFile(file)));
        assertNull(UriPathResolver.getPath(context, Uri.parse("content://nothing.here/images/1")));
    }

    @Test
    public void aUriWhoseQueryFindsNoRowLoadsNoBitmap() {
        // Registers a provider for the no.rows authority whose query returns an empty cursor with
        // the requested columns, so any lookup finds no row.
        ShadowContentResolver.registerProviderInternal("no.rows", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                return new MatrixCursor(columns);
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        // Finding no row gives a null bitmap rather than an exception.
        assertNull(ImageUtils.loadSampledBitmap(context, 100, 100, true, Uri.parse("content://no.rows/images/1"), null));
    }

    @Test
    public void blurSoftensAnEdgeAndTakesRadiusZeroAsOne() {
        Bitmap source = halves(40, 10);
        Bitmap blurred = ImageEffects.applyBlur(context, source, 4);
        assertEquals(40, blurred.getWidth());
        // Column 19 is the last black column, right at the edge; radius 4 mixes in white, so its
        // red lies strictly between 0 and 255.
        int edge = Color.red(blurred.getPixel(19, 5));
        assertEquals(true, edge > 0 && edge < 255);
        // Column 2 is far from the edge and stays pure black.
        assertEquals(Color.BLACK, blurred.getPixel(2, 5));
        // The source still has black at the edge, so the blurred result is a separate bitmap.
        assertEquals(Color.BLACK, source.getPixel(19, 5));
        // Column 17 sits 2 px from the edge: radius 4 changes it, but radius 0 gives a different
        // value there.
        assertNotEquals(blurred.getPixel(17, 5), ImageEffects.applyBlur(context, source, 0).getPixel(17, 5));
        // At the edge, radius 0 gives the same pixel as radius 1, which is how the method handles
        // zero.
        assertEquals(ImageEffects.applyBlur(context, source, 1).getPixel(19, 5),
                ImageEffects.applyBlur(context, source, 0).getPixel(19, 5));
    }

    @Test
    public void scaleCropsAroundTheCentreOrStretches() {
        // CROP of 200 x 50 into 50 x 50 keeps the centre columns 75 to 124, where black meets
        // white at 100, which is local x 25; so x 10 (source 85) is black and x 40 (source 115) is
        // white.
        Bitmap cropped = BitmapScaler.scale(halves(200, 50), 50, 50, ScaleMode.CROP);
        assertEquals(50, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        assertEquals(Color.BLACK, cropped.getPixel(10, 25));
        assertEquals(Color.WHITE, cropped.getPixel(40, 25));
        // FIT squeezes the full width into 50, so the edge moves to about x 25 and every row is
        // kept: (5, 45) is black and (45, 5) is white.
        Bitmap fitted = BitmapScaler.scale(halves(200, 50), 50, 50, ScaleMode.FIT);
        assertEquals(Color.BLACK, fitted.getPixel(5, 45));
        assertEquals(Color.WHITE, fitted.getPixel(45, 5));
    }
}
