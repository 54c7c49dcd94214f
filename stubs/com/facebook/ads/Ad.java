// Stand-in for Facebook Audience Network: Ad. Base of InterstitialAd and NativeAd; nothing ever
// loads: a load reports an error to the listener.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad with an optional listener. */
public abstract class Ad {

    private NativeAdListener listener;

    /** Sets the listener told about this ad's load. */
    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Reports a no-fill error to the listener, if set, posted to the main thread. */
    final void reportNoFill() {
        if (listener != null) {
            final NativeAdListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, AdError.NO_FILL));
        }
    }
}
