// Stand-in for Facebook Audience Network: CacheFlag, what to cache when loading. Ignored, since
// nothing loads.
package com.facebook.ads;

/** Parts of an ad to fetch ahead. */
public enum CacheFlag {
    VIDEO
}
