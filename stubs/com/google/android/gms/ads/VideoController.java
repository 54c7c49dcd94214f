// Stand-in for Google Mobile Ads (pre-20 API): VideoController of a native ad. There is never
// video content, so the callbacks are accepted but never called.
package com.google.android.gms.ads;

/** Controls the video of an ad. */
public class VideoController {

    /** Always false: no ad, so no video. */
    public boolean hasVideoContent() {
        return false;
    }

    /** Accepted; never called since there is no video. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Video events; subclasses override the ones they need. */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
