/*
 * Robolectric tests for two image helpers in the maker package: saving a bitmap as a PNG into the
 * gallery album, and the contrast filter's per-channel mapping of packed ARGB pixels. The save
 * test wraps the application context to catch the media-scan broadcast. It checks that the file
 * was complete when the broadcast went out, then decodes the file again to check its size and
 * colour.
 */
package com.telvivo.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void saveToGalleryWritesAPngInTheAlbum() {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The expected path is external storage, then "dcim/", the album folder from SharedState,
        // then the name given to saveToGallery with ".png" added.
        File file = new File(Environment.getExternalStorageDirectory(), "dcim/" + SharedState.albumFolder + "/saved.png");
        // The media scanner is asked to scan the file once it holds the picture.
        List<Long> scanned = new ArrayList<>();
        // Overriding sendBroadcast records the file's length at the moment of the scan request, so
        // the later comparison shows the PNG was fully written before the scanner was asked.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void sendBroadcast(Intent intent) {
                assertEquals(Uri.fromFile(file), intent.getData());
                scanned.add(file.length());
            }
        };
        assertTrue(BitmapUtils.saveToGallery(context, bitmap, 30, 20, "saved"));
        assertEquals(1, scanned.size());
        // Equal lengths mean nothing more was written to the file after the broadcast.
        assertEquals(file.length(), (long) scanned.get(0));
        Bitmap read = BitmapFactory.decodeFile(file.getPath());
        assertEquals(30, read.getWidth());
        assertEquals(20, read.getHeight());
        assertEquals(Color.RED, read.getPixel(5, 5));
    }

    @Test
    public void contrastFilterMapsEachChannelAndKeepsAlpha() {
        ContrastFilter filter = new ContrastFilter();
        filter.setContrast(2);
        // Width 2 and height 1 describe a single row of two pixels, the first half-transparent
        // with alpha 0x80.
        int[] out = filter.process(new int[]{0x80406080, 0xFF808080}, 2, 1);
        // 0.5 + (v - 0.5) * 2 takes 0x40, 0x60, 0x80 to about 0x00, 0x40, 0x80; alpha stays
        assertEquals(0x80, out[0] >>> 24);
        // Tolerance 1 absorbs rounding: 0x40 is 64/255 ≈ 0.251, and 0.5 + (0.251 - 0.5) * 2 ≈
        // 0.002, which is about 0.5 of 255, so it rounds to 0 or 1.
        assertEquals(0x00, out[0] >> 16 & 255, 1);
        assertEquals(0x40, out[0] >> 8 & 255, 1);
        assertEquals(0x80, out[0] & 255, 1);
        filter.setContrast(1);
        // With contrast 1 the formula is the identity, so the opaque mid-grey pixel must come back
        // bit for bit, with no tolerance.
        assertEquals(0xFF808080, filter.process(new int[]{0xFF808080}, 1, 1)[0]);
    }
}
