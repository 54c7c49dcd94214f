/*
 * PointF that can scale itself to unit length and give the signed angle, in degrees, from one
 * vector to another.
 */
package com.telvivo.mixer;

import android.graphics.PointF;

public class Vector2D extends PointF
{
    /**
     * Normalizes both arguments in place. From (1, 0) to (0, 1) gives 90.
     */
    public static float angleBetween(Vector2D first, Vector2D second)
    {
        first.normalize();
        second.normalize();
        return (float)((180.0D / Math.PI) * (Math.atan2(second.y, second.x) - Math.atan2(first.y, first.x)));
    }

    public void normalize()
    {
        float length = (float)Math.sqrt(this.x * this.x + this.y * this.y);
        this.x /= length;
        this.y /= length;
    }
}
