/*
 * ImageView that gets 8-pixel padding on each side when built with a context alone or with
 * attributes; the three-argument constructor leaves padding as given.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PaddedImageView extends ImageView
{
    public PaddedImageView(Context context)
    {
        this(context, null);
    }

    public PaddedImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
        // Set after delegating, so it replaces any padding from attrs.
        setPadding(8, 8, 8, 8);
    }

    public PaddedImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
}
