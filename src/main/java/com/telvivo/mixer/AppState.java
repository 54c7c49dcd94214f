package com.telvivo.mixer;

import android.graphics.Bitmap;

/**
 * Pictures and flags handed between screens. They keep their values only as long as the process
 * lives. Each editor reads its own source field at start; the tool home writes it first.
 */
public class AppState {
    /** Editor sources: MixerActivity and PhotoEditorActivity2 read currentBitmap. */
    public static Bitmap currentBitmap;
    public static Bitmap photoBitmap;
    public static Bitmap backgroundBitmap;
    public static Bitmap sourceBitmap;
    /** The photo picked in the collage home, for the frame chooser and the effect editor. */
    public static Bitmap image;

    public static Bitmap blurPreviewBitmap;
    public static int blurRadius;

    /** Results of the effect screen and of pickers. */
    public static Bitmap effectBitmap;
    public static Bitmap sampledBitmap;
    public static Bitmap savedBitmap;
    public static Bitmap loadedBitmap;
    public static Bitmap editedBitmap;
    public static Bitmap stickerBitmap;
    public static Bitmap maskBitmap;
    public static Bitmap maskedBitmap;

    /** The letter-mask screen's photo and its cut-out of the current letter. */
    public static Bitmap photo;
    public static Bitmap backdrop;

    /** True while an editor waits for its first picked photo: a cancel then closes the editor. */
    public static boolean awaitingResult;
    public static boolean finishOnCancel;
    public static boolean pickPending;
    public static boolean pickerPending;
}
