// Stand-in for Google Mobile Ads (pre-20 API): AdListener. Ads never load here, so the only
// callback the stand-in ever makes is onAdFailedToLoad with a no-fill code.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Receives ad events; subclasses override the ones they need. */
public abstract class AdListener {

    /** Delay of a failure report: about a network round trip, so a caller that loads again on
     * failure waits between tries instead of filling the main thread. */
    static final long FAILURE_DELAY_MS = 1000;

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** Reports a no-fill to this listener later on the main thread, never within the caller. */
    final void reportNoFill() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL), FAILURE_DELAY_MS);
    }
}
