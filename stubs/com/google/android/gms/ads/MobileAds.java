// Stand-in for Google Mobile Ads (pre-20 API): MobileAds. Initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the ads SDK. */
public class MobileAds {

    private MobileAds() {
    }

    /** Does nothing: the stand-in has no SDK to start. */
    public static void initialize(Context context, String applicationId) {
    }
}
