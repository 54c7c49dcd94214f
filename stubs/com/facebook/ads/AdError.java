// Stand-in for Facebook Audience Network: AdError. Only the no-fill error that the stand-in
// reports exists.
package com.facebook.ads;

/** Why an ad did not load. */
public final class AdError {

    /** No ad is available. */
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
