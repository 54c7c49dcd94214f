/*
 * Writes a test picture as a PNG into the cache and starts DecodeHostActivity with its path under
 * "inputpath". Picking the "Invert" row must show the same pixels as ImageFilters.applyInvert of
 * that picture. onClickSave must then finish with RESULT_OK and a "savepath" whose file decodes to
 * those pixels, and onClickBack must finish with RESULT_CANCELED.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ListView;

import com.lib.filters.ImageFilters;
import com.lib.filters.ImageFiltersTest;
import com.telvivo.maker.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DecodeHostActivityTest {

    private DecodeHostActivity start(Bitmap picture) throws Exception {
        // Both tests use the same file name, so each start overwrites the previous input.
        File input = new File(RuntimeEnvironment.getApplication().getCacheDir(), "input.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecodeHostActivity.class).putExtra("inputpath", input.getPath());
        return Robolectric.buildActivity(DecodeHostActivity.class, intent).setup().get();
    }

    @Test
    public void pickedEffectIsShownSavedAndReturned() throws Exception {
        // AsyncTask work runs inline on the calling thread, so no waiting is needed; results
        // posted to the main looper still need the idle call below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap picture = ImageFiltersTest.picture();
        DecodeHostActivity activity = start(picture);
        ListView list = activity.findViewById(R.id.effectList);
        // Expects exactly 68 effect rows. The Invert row's position comes from
        // SharedState.effectNames, so the test follows the list order rather than a fixed index.
        assertEquals(68, list.getAdapter().getCount());
        int invert = Arrays.asList(SharedState.effectNames).indexOf("Invert");
        // Passes a null view, with the position used as both position and id.
        list.performItemClick(null, invert, invert);
        shadowOf(Looper.getMainLooper()).idle();
        int[] inverted = BitmapUtils.getPixels(ImageFilters.applyInvert(picture));
        // Compares whole pixel arrays, so every pixel of the shown bitmap must equal the inverted
        // picture.
        assertArrayEquals(inverted, BitmapUtils.getPixels(((BitmapDrawable) activity.effectView.getDrawable()).getBitmap()));

        activity.onClickSave(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("savepath");
        // The file at the returned path must decode back to exactly the inverted pixels.
        assertArrayEquals(inverted, BitmapUtils.getPixels(BitmapFactory.decodeFile(path)));
    }

    @Test
    public void cancelReturnsNothing() throws Exception {
        // No executor override is needed here, since no effect is applied before cancelling.
        DecodeHostActivity activity = start(ImageFiltersTest.picture());
        activity.onClickBack(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
