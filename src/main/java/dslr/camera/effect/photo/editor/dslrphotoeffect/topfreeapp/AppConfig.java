/*
 * Holds app-wide static settings: store link prefixes, an on/off flag, two storage paths computed
 * once when the class loads, a 68-entry filter list with its display names, and a connectivity
 * check. The fields are public and static, so a change made through any reference is seen by all
 * code in the process.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

public class AppConfig {

    /**
     * Each prefix ends with an id query parameter that has no value, so it forms a full store
     * listing link only after a package id is appended.
     */
    public static String appStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String rateAppUrl = "https://play.google.com/store/apps/details?id=";
    public static String moreAppsUrl = "https://play.google.com/store/apps/details?id=";
    public static String shareAppUrl = "https://play.google.com/store/apps/details?id=";
    public static String privacyPolicyUrl = "https://play.google.com/store/apps/details?id=m";
    public static String extraUrl1 = "";
    public static String extraUrl2 = "";
    public static String extraUrl3 = "";
    public static String extraUrl4 = "";

    /**
     * Defaults to true and is not final, so it can be switched at run time.
     */
    public static boolean enabled = true;

    /**
     * Evaluated once, when AppConfig is first loaded: the public DCIM directory plus an "Effects"
     * subfolder, with no trailing separator. It is only a path string; nothing here creates the
     * directory.
     */
    public static final String dcimEffectsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Effects";
    /**
     * Built from the external storage root as collage/photoshapecollages/cache. Unlike
     * dcimEffectsDir it ends with a separator, so a file name can be appended directly; a root of
     * /storage/emulated/0 yields /storage/emulated/0/collage/photoshapecollages/cache/.
     */
    public static final String cacheDir = Environment.getExternalStorageDirectory() + File.separator + "collage"
            + File.separator + "photoshapecollages" + File.separator + "cache" + File.separator;

    /**
     * Parallel to filterNames: index i in both arrays describes the same filter, and each holds 68
     * entries, so any insert, removal or reorder in one must be made in the other too. Index 0 is
     * Original.
     */
    public static final FilterType[] filterTypes = {
            FilterType.Original,
            FilterType.Sepia,
            FilterType.Saturate,
            FilterType.Contrast,
            FilterType.Sharpen,
            FilterType.Blur,
            FilterType.Gama,
            FilterType.Posterize,
            FilterType.Invert,
            FilterType.Alpha,
            FilterType.Brighten,
            FilterType.BoostRed,
            FilterType.Adjust,
            FilterType.Slumber,
            FilterType.Perpeta,
            FilterType.Greenish,
            FilterType.Expose,
            FilterType.EarlyBird,
            FilterType.Lomo,
            FilterType.Bluegreen,
            FilterType.Sepia2,
            FilterType.Pop1,
            FilterType.Pop2,
            FilterType.RedScale,
            FilterType.Anna1,
            FilterType.Anna2,
            FilterType.EarlyBird2,
            FilterType.Gray,
            FilterType.Toster,
            FilterType.DXeffect1,
            FilterType.DXeffect2,
            FilterType.DXeffect3,
            FilterType.DXeffect4,
            FilterType.DXeffect5,
            FilterType.DXeffect6,
            FilterType.DXeffect7,
            FilterType.DXeffect8,
            FilterType.DXeffect9,
            FilterType.DXeffect10,
            FilterType.DXeffect11,
            FilterType.DXeffect12,
            FilterType.DXeffect13,
            FilterType.DXeffect14,
            FilterType.DXeffect15,
            FilterType.DXeffect16,
            FilterType.DXeffect17,
            FilterType.DXeffect18,
            FilterType.DXeffect19,
            FilterType.DXeffect20,
            FilterType.DXeffect21,
            FilterType.DXeffect22,
            FilterType.DXeffect23,
            FilterType.DXeffect24,
            FilterType.DXeffect25,
            FilterType.DXeffect26,
            FilterType.DXeffect27,
            FilterType.DXeffect28,
            FilterType.DXeffect29,
            FilterType.DXeffect30,
            FilterType.DXeffect31,
            FilterType.DXeffect32,
            FilterType.DXeffect33,
            FilterType.DXeffect34,
            FilterType.DXeffect35,
            FilterType.DXeffect36,
            FilterType.DXeffect37,
            FilterType.DXeffect38,
            FilterType.DXeffect39
    };

    /**
     * Each label is spelled exactly like the FilterType constant at the same index; for example,
     * index 20 is "Sepia2" for FilterType.Sepia2 and index 29 is "DXeffect1".
     */
    public static final String[] filterNames = {
            "Original",
            "Sepia",
            "Saturate",
            "Contrast",
            "Sharpen",
            "Blur",
            "Gama",
            "Posterize",
            "Invert",
            "Alpha",
            "Brighten",
            "BoostRed",
            "Adjust",
            "Slumber",
            "Perpeta",
            "Greenish",
            "Expose",
            "EarlyBird",
            "Lomo",
            "Bluegreen",
            "Sepia2",
            "Pop1",
            "Pop2",
            "RedScale",
            "Anna1",
            "Anna2",
            "EarlyBird2",
            "Gray",
            "Toster",
            "DXeffect1",
            "DXeffect2",
            "DXeffect3",
            "DXeffect4",
            "DXeffect5",
            "DXeffect6",
            "DXeffect7",
            "DXeffect8",
            "DXeffect9",
            "DXeffect10",
            "DXeffect11",
            "DXeffect12",
            "DXeffect13",
            "DXeffect14",
            "DXeffect15",
            "DXeffect16",
            "DXeffect17",
            "DXeffect18",
            "DXeffect19",
            "DXeffect20",
            "DXeffect21",
            "DXeffect22",
            "DXeffect23",
            "DXeffect24",
            "DXeffect25",
            "DXeffect26",
            "DXeffect27",
            "DXeffect28",
            "DXeffect29",
            "DXeffect30",
            "DXeffect31",
            "DXeffect32",
            "DXeffect33",
            "DXeffect34",
            "DXeffect35",
            "DXeffect36",
            "DXeffect37",
            "DXeffect38",
            "DXeffect39"
    };

    public AppConfig() {
    }

    /**
     * Returns true only when the system reports an active network that is connected or still
     * connecting. With no active network, getActiveNetworkInfo gives null and the result is false.
     * A network that is still connecting counts as available, so a request made right away can
     * still fail.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
