// Stand-in for Facebook Audience Network (shrunk name am = native ad). Nothing ever loads: i()
// reports an error to the listener; the texts are empty since there is no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Native ad whose texts the app lays out itself; never loaded here. */
public class am extends a_2 {

    public am(Context context, String placementId) {
    }

    /** Loads the ad: reports a no-fill error to the listener. */
    public void i() {
        reportNoFill();
    }

    /** Unregisters the views of an earlier {@link #a(View, MediaView, AdIconView, List)}: none. */
    public void v() {
    }

    /** Title. */
    public String m() {
        return "";
    }

    /** Body. */
    public String n() {
        return "";
    }

    /** Call-to-action text. */
    public String o() {
        return "";
    }

    /** Social context. */
    public String p() {
        return "";
    }

    /** Sponsored label. */
    public String q() {
        return "";
    }

    /** Whether the ad has a call to action: false, there is no ad. */
    public boolean k() {
        return false;
    }

    /** Registers the views that show the ad: nothing to register. */
    public void a(View adView, MediaView media, AdIconView icon, List<View> clickableViews) {
    }
}
