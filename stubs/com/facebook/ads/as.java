// Stand-in for Facebook Audience Network (shrunk name as = ad listener). Only the error callback
// a(ad, error) is ever called by the stand-in, since nothing loads.
package com.facebook.ads;

/** Told about an ad's events. */
public interface as {

    /** The ad has loaded. */
    void a(a_2 ad);

    /** The ad failed to load. */
    void a(a_2 ad, h error);

    /** The ad was clicked. */
    void b(a_2 ad);

    /** The ad was shown (impression). */
    void c(a_2 ad);

    /** Media of the ad has been downloaded. */
    void d(a_2 ad);
}
