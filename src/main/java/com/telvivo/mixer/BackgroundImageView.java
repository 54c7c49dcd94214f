package com.telvivo.mixer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The background picture of the mixer, laid out from XML.
 */
public class BackgroundImageView extends ImageView {
    public BackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
