// Stand-in for Facebook Audience Network (shrunk name s = what to cache when loading). Ignored,
// since nothing loads.
package com.facebook.ads;

/** Parts of an ad to fetch ahead. */
public enum s {
    VIDEO
}
