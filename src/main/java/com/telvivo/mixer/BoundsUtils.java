/*
 * Computes the axis-aligned bounding rectangle of a flat array of interleaved x,y coordinates,
 * rounding each coordinate to one decimal before comparing.
 */
package com.telvivo.mixer;

import android.graphics.RectF;

class BoundsUtils {
    public static RectF computeBounds(float[] points) {
        RectF bounds = new RectF(Float.POSITIVE_INFINITY,
                                 Float.POSITIVE_INFINITY,
                                 Float.NEGATIVE_INFINITY,
                                 Float.NEGATIVE_INFINITY);

        // Pairs are read as (i-1, i), so an odd trailing value is ignored; with no pairs the
        // infinite start survives and sort() swaps it into an unbounded rectangle.
        for (int i = 1; i < points.length; i += 2) {
            float x = points[i - 1];
            float y = points[i];

            // Rounds to tenths, e.g. 3.47 becomes round(34.7)=35, giving 3.5.
            x = Math.round(x * 10) / 10f;
            y = Math.round(y * 10) / 10f;

            bounds.left   = x < bounds.left   ? x : bounds.left;
            bounds.top    = y < bounds.top    ? y : bounds.top;
            bounds.right  = x > bounds.right  ? x : bounds.right;
            bounds.bottom = y > bounds.bottom ? y : bounds.bottom;
        }

        bounds.sort();
        return bounds;
    }
}
