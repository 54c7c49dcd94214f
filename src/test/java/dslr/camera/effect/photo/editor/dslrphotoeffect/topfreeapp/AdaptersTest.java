/*
 * Checks two list adapters under Robolectric by asking each one for row views directly, with a
 * bare FrameLayout as parent and no list view. The sticker check polls the main looper until the
 * cell's bitmap reaches the width of the decoded resource, then compares the centre pixels. The
 * font check lists the fonts asset folder and expects each row to carry its asset path as tag and
 * to have a typeface.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * setup() takes the activity through create, start and resume; JUnit builds a new instance per
     * test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void stickerAdapterShowsTheStickerThroughTheLoader() throws Exception {
        int id = StickerSets.loveStickers[0];
        StickerAdapter adapter = new StickerAdapter(activity, R.layout.c9529, StickerSets.loveStickers, null);
        // The cell is looked up by the sticker's own resource id, so the row must give its
        // ImageView that id.
        ImageView cell = adapter.getView(0, null, new FrameLayout(activity)).findViewById(id);
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), id);
        // The loading placeholder shows first; the loader then hands over the sticker.
        Bitmap bitmap = null;
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds in all. A width that differs
        // from the decoded sticker's marks the placeholder; on timeout the pixel check below
        // compares against whatever is showing.
        for (int i = 0; i < 100 && (bitmap == null || bitmap.getWidth() != expected.getWidth()); i++) {
            Thread.sleep(50);
            // Runs tasks posted to the main thread, so a handover posted by the loader reaches the
            // view.
            shadowOf(Looper.getMainLooper()).idle();
            bitmap = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        }
        // Compares only the centre pixel: for a 100x80 bitmap that is pixel (50, 40).
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2),
                bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void fontAdapterShowsEachFontOfTheAssets() throws Exception {
        String[] names = activity.getAssets().list("fonts");
        // Expects exactly 38 font assets, so adding or removing one breaks this test.
        assertEquals(38, names.length);
        // AssetManager.list returns bare names; the prefix turns them into asset paths.
        for (int i = 0; i < names.length; i++)
            names[i] = "fonts/" + names[i];
        FontAdapter adapter = new FontAdapter(activity, 0, names, null);
        for (int i = 0; i < names.length; i++) {
            // The cast also checks that each row is itself a TextView.
            TextView row = (TextView) adapter.getView(i, null, new FrameLayout(activity));
            assertEquals(names[i], row.getTag());
            assertNotNull(row.getTypeface());
        }
    }
}
