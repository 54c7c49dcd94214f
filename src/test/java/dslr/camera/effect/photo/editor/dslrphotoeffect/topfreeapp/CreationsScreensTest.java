/*
 * Drives the creations screens under Robolectric by clicks. PNGs saved in the album folder feed
 * the gallery grid, a tap starts the preview with the file path under "imgPath", and the preview's
 * share and delete buttons act on that file. Another test saves through the collage save task and
 * follows the creations screen's three buttons, and two more check the exit page's buttons and the
 * ads page's market link and offline dialog. Within a test the steps share the album files and
 * static fields such as AppState.backgroundBitmap and SharedState.currentBitmap.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.telvivo.mixer.AppState;
import com.telvivo.mixer.PhotoCollageActivity;
import com.telvivo.mixer.PhotoCollageSaveTask;
import com.telvivo.model.KeyValuePair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The creations screens (gallery, preview, creations) and the exit and ads pages, used by taps. */
@RunWith(RobolectricTestRunner.class)
public class CreationsScreensTest {

    /**
     * The path is external storage plus "/dcim/" plus SharedState.albumFolder, the folder the
     * gallery is expected to list.
     */
    private static File album() {
        return new File(Environment.getExternalStorageDirectory() + "/dcim/" + SharedState.albumFolder);
    }

    private static File png(String name) throws Exception {
        // mkdirs returns false when the folder already exists, and that result is ignored.
        album().mkdirs();
        File file = new File(album(), name);
        // The picture is 6x4, so the preview can later be recognised by its width of 6.
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static PreviewActivity preview(File file) {
        // Passes the path under "imgPath", the same key the gallery's tap is asserted to send.
        return Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("imgPath", file.getPath())).setup().get();
    }

    @Test
    public void galleryListsTheSavedPngsAndATapOpensThePreviewOfThatFile() throws Exception {
        File a = png("a.png");
        // An upper-case extension next to a .txt file: a count of 2 shows the gallery accepts
        // ".PNG" and skips "c.txt".
        File b = png("b.PNG");
        new FileOutputStream(new File(album(), "c.txt")).close();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.gridView);
        Set<String> paths = new HashSet<>();
        // Grid order is not assumed, so the position of a.png is searched for and the paths are
        // compared as a set.
        int aAt = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            KeyValuePair item = (KeyValuePair) grid.getAdapter().getItem(i);
            paths.add(item.getValue());
            if (item.getKey().equals("a.png")) aAt = i;
        }
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(new HashSet<>(Arrays.asList(a.getPath(), b.getPath())), paths);

        shadowOf(grid).performItemClick(aAt);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(a.getPath(), started.getStringExtra("imgPath"));
        // Robolectric does not start the intent itself, so the preview is built separately; a
        // width of 6 shows it decoded that very file.
        ImageView shown = preview(a).findViewById(R.id.imgPreview);
        assertEquals(6, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void shareSendsTheShownFile() throws Exception {
        File a = png("a.png");
        PreviewActivity preview = preview(a);
        preview.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(a), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksFirstNoKeepsTheFileYesDeletesItAndCloses() throws Exception {
        File a = png("a.png");
        PreviewActivity preview = preview(a);
        preview.findViewById(R.id.btnDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dismisses the dialog but keeps both the file and the screen.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.isFile());
        assertFalse(preview.isFinishing());

        // A second press is needed because the first dialog was dismissed.
        preview.findViewById(R.id.btnDelete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(a.exists());
        // The toast text is compared exactly.
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aSaveOpensCreationsWhoseButtonsStartANewOneGoToAllOrClose() throws Exception {
        Bitmap picture = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // The picture goes into the static field before the editor is built, so the editor has a
        // background from the start.
        AppState.backgroundBitmap = picture;
        PhotoCollageActivity editor = Robolectric.buildActivity(PhotoCollageActivity.class).setup().get();
        // Consumed so that the poll below sees only the intent the save starts.
        shadowOf(editor).getNextStartedActivity(); // its photo picker
        new PhotoCollageSaveTask(editor, editor, picture).execute();
        Intent opened = null;
        // Polls up to 250 times at 20 ms, about 5 seconds, idling the main looper so the task's
        // results get delivered. If nothing opens, opened stays null and the next assertion
        // throws.
        for (int i = 0; i < 250 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(editor).getNextStartedActivity();
        }
        assertEquals(CreationsActivity.class.getName(), opened.getComponent().getClassName());

        // Parallel arrays: btnStart goes to PhotoEditor, btnNext to GalleryActivity, and btnReset
        // starts nothing (null). Every button finishes the screen, so each round builds a fresh
        // one from the same intent.
        String[] targets = {PhotoEditor.class.getName(), GalleryActivity.class.getName(), null};
        int[] buttons = {R.id.btnStart, R.id.btnNext, R.id.btnReset};
        for (int i = 0; i < 3; i++) {
            CreationsActivity creations = Robolectric.buildActivity(CreationsActivity.class, opened).setup().get();
            ImageView shown = creations.findViewById(R.id.imgCreation);
            // assertSame requires the very bitmap held in SharedState.currentBitmap, not an equal
            // copy.
            assertSame(SharedState.currentBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
            creations.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(creations).getNextStartedActivity();
            // A missing intent becomes null so it can match the third target.
            assertEquals(targets[i], next == null ? null : next.getComponent().getClassName());
            assertTrue(creations.isFinishing());
        }
        // After the three rounds the shared bitmap must have been cleared.
        assertNull(SharedState.currentBitmap);
    }

    @Test
    public void exitPageHomeStartsTheToolsAndCloseOnlyFinishes() {
        // HomeActivity acts as the exit page: Home starts PhotoEditor, Close starts nothing, and
        // both finish it.
        for (int button : new int[]{R.id.btnHome, R.id.btnClose}) {
            Activity exit = Robolectric.buildActivity(HomeActivity.class).setup().get();
            exit.findViewById(button).performClick();
            Intent next = shadowOf(exit).getNextStartedActivity();
            if (button == R.id.btnHome) {
                assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
            } else {
                assertNull(next);
            }
            assertTrue(exit.isFinishing());
        }
    }

    @Test
    public void adsPageOpensTheMarketAndOfflineShowsADialogThatOkCloses() {
        Ads ads = Robolectric.buildActivity(Ads.class).setup().get();
        ads.findViewById(R.id.btnMoreApps).performClick();
        assertEquals(Uri.parse(AppSettings.marketSearchUrl), shadowOf(ads).getNextStartedActivity().getData());

        ConnectivityManager connectivity = (ConnectivityManager) ads.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared before a second Ads screen is built, so that screen starts
        // offline and shows its dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Ads.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }
}
