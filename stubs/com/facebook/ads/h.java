// Stand-in for Facebook Audience Network (shrunk name h = ad error). Only the no-fill error that
// the stand-in reports exists.
package com.facebook.ads;

/** Why an ad did not load. */
public final class h {

    /** No ad is available. */
    static final h NO_FILL = new h();

    private h() {
    }
}
