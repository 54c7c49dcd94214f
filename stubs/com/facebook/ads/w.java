// Stand-in for Facebook Audience Network (shrunk name w = interstitial ad). Nothing ever loads:
// loading reports an error to the listener (if set), a() is false, b() shows nothing.
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

/** Full-screen ad; never loaded here. */
public class w extends a_2 {

    public w(Context context, String placementId) {
    }

    /** Loads the ad: reports a no-fill error to the listener. */
    public void a(EnumSet<s> cacheFlags) {
        reportNoFill();
    }

    /** Whether an ad is loaded: always false. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: does nothing, there is never one. */
    public void b() {
    }
}
