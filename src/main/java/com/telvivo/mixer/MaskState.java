package com.telvivo.mixer;

import android.graphics.Bitmap;

/**
 * The letter-mask screen's name text and its result, read by the editor that started it.
 */
public class MaskState {
    public static String text = "Text";
    public static Bitmap bitmap;
}
