/*
 * Checks the PhotoEditor home screen under Robolectric: start() sets the storage permission and
 * builds the screen, and tap() clicks a view and returns the intent it started, or null. The tests
 * cover tile sizes, each tool tile opening its screen with a picture put into an AppState field,
 * the permission prompt and its denial dialog, and the creations tile switching from
 * AdHostActivity to the gallery once the album holds a file. They also cover the market links and
 * the back press, which opens HomeActivity online and asks through an exit dialog offline.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.telvivo.blur.BlurActivity;
import com.telvivo.mixer.AppState;
import com.telvivo.mixer.CollageHomeActivity;
import com.telvivo.mixer.MixerActivity;
import com.telvivo.mixer.PhotoCollageActivity;
import com.telvivo.mixer.PhotoCollageEditorActivity;
import com.telvivo.mixer.PhotoEditorActivity;
import com.telvivo.mixer.PhotoEditorActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    /**
     * The same application object holds the granted permissions and the connectivity service that
     * the tests change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private PhotoEditor start(boolean permitted) {
        // The permission is set before the screen is built, so it is in place from the screen's
        // first lifecycle call.
        if (permitted)
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        else
            shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(PhotoEditor.class).setup().get();
    }

    private Intent tap(PhotoEditor home, int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so each tap returns only what its own click
        // started, or null.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tilesAreSquaresOfAQuarterOfTheScreenWidth() {
        PhotoEditor home = start(true);
        // Integer division: a 1080-pixel-wide display gives 270, with any remainder dropped.
        int side = home.getResources().getDisplayMetrics().widthPixels / 4;
        for (int id : new int[]{R.id.collage1, R.id.collage2, R.id.collage3, R.id.collage4, R.id.collage5,
                R.id.photoframe, R.id.moreapp, R.id.imgads, R.id.collagecreation}) {
            View tile = home.findViewById(id);
            assertEquals(side, tile.getWidth());
            assertEquals(side, tile.getHeight());
        }
    }

    @Test
    public void eachToolTileOpensItsWorkingScreenWithItsPicture() {
        PhotoEditor home = start(true);
        int[] tiles = {R.id.collage1, R.id.collage2, R.id.collage3, R.id.collage4, R.id.collage5, R.id.photoframe};
        // Lined up with tiles by index.
        Class<?>[] screens = {PhotoEditorActivity2.class, PhotoEditorActivity.class, CollageHomeActivity.class,
                PhotoCollageActivity.class, MixerActivity.class, PhotoCollageEditorActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // All five fields are cleared before each tap, so a non-null read proves that this tap
            // filled it.
            AppState.currentBitmap = AppState.photoBitmap = AppState.image = null;
            AppState.backgroundBitmap = AppState.sourceBitmap = null;
            Intent intent = tap(home, tiles[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Indexed like screens: collage1 and collage5 both read currentBitmap, while the
            // others each read their own field.
            Bitmap[] read = {AppState.currentBitmap, AppState.photoBitmap, AppState.image,
                    AppState.backgroundBitmap, AppState.currentBitmap, AppState.sourceBitmap};
            assertNotNull(screens[i].getSimpleName(), read[i]);
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screens[i].getSimpleName(), screen.get().isFinishing());
        }
    }

    @Test
    public void withoutPermissionATileAsksAndADenialShowsTheDialog() {
        PhotoEditor home = start(false);
        // The platform's permission prompt is what starts, not the tool.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(home, R.id.collage1).getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // Feeds a denial back by hand, since the prompt started above never answers.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later only dismisses the dialog.
        dialog.findViewById(R.id.permitionbtnLater).performClick();
        assertFalse(dialog.isShowing());

        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Keeps the current request so a new one can be detected after letsdo.
        Object asked = shadowOf(home).getLastRequestedPermission();
        ShadowDialog.getLatestDialog().findViewById(R.id.permitionbtnletsdo).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A different request object shows that letsdo asked for the permission again.
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void creationsOpenTheGalleryOnlyWhenSomethingIsSaved() throws Exception {
        PhotoEditor home = start(true);
        // With nothing in the album folder, the creations tile opens AdHostActivity.
        assertEquals(AdHostActivity.class.getName(), tap(home, R.id.collagecreation).getComponent().getClassName());
        File folder = new File(Environment.getExternalStorageDirectory(), "dcim/" + SharedState.albumFolder);
        folder.mkdirs();
        // Even an empty file is enough to switch the tile to the gallery.
        assertTrue(new File(folder, "saved.png").createNewFile());
        assertEquals(GalleryActivity.class.getName(), tap(home, R.id.collagecreation).getComponent().getClassName());
        assertEquals(Ads.class.getName(), tap(home, R.id.imgads).getComponent().getClassName());
    }

    @Test
    public void moreAppsAndRateUsSendMarketIntents() {
        PhotoEditor home = start(true);
        Intent more = tap(home, R.id.moreapp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AppSettings.marketSearchUrl, more.getDataString());
        home.onRateUS(null);
        // Rate Us builds a market details link from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensTheExitPageOnlineAndAsksOffline() {
        PhotoEditor home = start(true);
        // The network is left at its default here, so this press takes the online path.
        home.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        PhotoEditor offline = start(true);
        // With no active network, the back press starts nothing and shows an exit dialog instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offline.onBackPressed();
        assertNull(shadowOf(offline).getNextStartedActivity());
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(exit).getMessage().toString());
        // The negative button closes the dialog and keeps the screen; the positive button below
        // finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(offline.isFinishing());
        offline.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());
    }
}
