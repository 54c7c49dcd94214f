// Stand-in for Facebook Audience Network: NativeAd. Nothing ever loads: loadAd() reports an error
// to the listener; the texts are empty since there is no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Native ad whose texts the app lays out itself; never loaded here. */
public class NativeAd extends Ad {

    public NativeAd(Context context, String placementId) {
    }

    /** Loads the ad: reports a no-fill error to the listener. */
    public void loadAd() {
        reportNoFill();
    }

    /** Unregisters the views of an earlier {@link #registerViewForInteraction(View, MediaView, AdIconView, List)}: none. */
    public void unregisterView() {
    }

    /** Title. */
    public String getAdvertiserName() {
        return "";
    }

    /** Body. */
    public String getAdBodyText() {
        return "";
    }

    /** Call-to-action text. */
    public String getAdCallToAction() {
        return "";
    }

    /** Social context. */
    public String getAdSocialContext() {
        return "";
    }

    /** Sponsored label. */
    public String getSponsoredTranslation() {
        return "";
    }

    /** Whether the ad has a call to action: false, there is no ad. */
    public boolean hasCallToAction() {
        return false;
    }

    /** Registers the views that show the ad: nothing to register. */
    public void registerViewForInteraction(View adView, MediaView media, AdIconView icon, List<View> clickableViews) {
    }
}
