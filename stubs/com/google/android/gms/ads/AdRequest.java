// Stand-in for Google Mobile Ads (pre-20 API): AdRequest. Holds nothing; no request is ever sent.
package com.google.android.gms.ads;

/** An ad request, built with {@link Builder}. */
public class AdRequest {

    /** Error code passed to onAdFailedToLoad when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        /** Accepted and ignored: no request leaves the device. */
        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
