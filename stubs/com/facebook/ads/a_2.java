// Stand-in for Facebook Audience Network (shrunk name a_2 = an ad). Base of the interstitial `w`
// and the native ad `am`; nothing ever loads: a load reports an error to the listener.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad with an optional listener. */
public abstract class a_2 {

    private as listener;

    /** Sets the listener told about this ad's load. */
    public void a(as listener) {
        this.listener = listener;
    }

    /** Reports a no-fill error to the listener, if set, posted to the main thread. */
    final void reportNoFill() {
        if (listener != null) {
            final as l = listener;
            new Handler(Looper.getMainLooper()).post(() -> l.a(this, h.NO_FILL));
        }
    }
}
