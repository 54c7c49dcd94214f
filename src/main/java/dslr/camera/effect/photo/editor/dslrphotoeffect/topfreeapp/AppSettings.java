/*
 * Application subclass that sets up the image loader singleton with its default configuration when
 * the process starts. It also holds app-wide static values: screen size defaults, store and web-ad
 * URL strings, and a network check. The static fields are plain, non-final and unsynchronised.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AppSettings extends Application {

    /**
     * The image loader of the sticker, colour and creations grids is set up once, here.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Returns true only when the connectivity service reports an active network that is connected
     * or connecting. With no active network, getActiveNetworkInfo returns null and the result is
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting();

    }

    /**
     * Starts at 1080, with screenHeight at 1920; both are non-final, so any code may overwrite
     * these defaults.
     */
    public static int screenWidth = 1080;

    public static int screenHeight = 1920;

    public static String marketSearchUrl = "market://search?q=pub:Example+Publisher";

    public static String startupAdUrl = "http://ads.example/webad/startup/";
    public static String listAdUrl = "http://ads.example/webad/list/";
    public static String rjBannerUrl = "http://ads.example/webad/RJDBANNER/";

    public static String singleBannerUrl = "http://ads.example/webad/SingleBanner/";
    public static String singleBannerUrlAlt = "http://ads.example/webad/SingleBanner/";

    public static String pendingUrl = "";

    public static String appDetailUrlPrefix = "market://details?id=";

    public static String appDetailUrlPrefixAlt = "market://details?id=";

    /**
     * Has no initialiser, so it holds 0.0f until assigned, and a float division by it before then
     * yields Infinity or NaN, not an exception.
     */
    public static float screenDensity;

}
