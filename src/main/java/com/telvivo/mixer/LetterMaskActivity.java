/*
 * Builds one picture from a word, a letter at a time. Each letter's stencil is shown as the
 * background of a frame sized to it, while the user's photo sits in a movable image view; a photo
 * picker opens if no photo is set. finishOrAdvance stores the current letter by appending its
 * outline image and AppState.backdrop to two parallel strips. advanceText then moves on and adds
 * one blank cell for each whitespace run. After the last letter the strips are overlaid and shrunk
 * by text length into MaskState.bitmap, and the activity finishes with RESULT_OK. charIndex and
 * the two strips are the state these methods share.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LetterMaskActivity extends Activity {
    Dialog textDialog;

    private AdView adView;

    LinearLayout saveLayout, changeLayout;
    /**
     * Shows AppState.photo; DragTouchListener lets the user drag it, and pinch to scale and rotate
     * it.
     */
    PaddedImageView imageView;

    TextView sampleText;
    /**
     * Sized to the current letter's stencil by setLetterImage, and reset to a screen-width square
     * centred in its parent by captureMask.
     */
    RelativeLayout maskLayout;

    private Display display;
    /**
     * windowSize bounds the sampled decode of a picked photo. screenSize supplies screenWidth for
     * the square captureMask leaves maskLayout in.
     */
    private Point screenSize, windowSize;
    private int screenWidth, screenHeight;

    ProgressDialog progressDialog;

    /**
     * Index into MaskState.text of the next character to read. After processNextChar it points one
     * past the letter on screen.
     */
    int charIndex = 0;

    /**
     * The current letter's stencil image; each setLetterImage or loadLetterBitmaps call replaces
     * it together with letterOutlineBitmap.
     */
    Bitmap letterBitmap;
    private Bitmap letterOutlineBitmap;

    /**
     * Strips grown left to right, one cell per stored letter or whitespace run. outlineStrip
     * collects outline images and photoStrip collects AppState.backdrop. onCreate seeds both with
     * the fullspace image.
     */
    Bitmap outlineStrip = null;
    Bitmap photoStrip = null;

    /**
     * Set by prepareOutputFile and overwritten by each captureMask call. The same file name is
     * reused every time.
     */
    public File outputFile = null;

    private Boolean updating = false;

    @SuppressLint("NewApi")
    private static Point getScreenSize(Display display) {
        Point result = new Point();
        try {
            display.getSize(result);
        } catch (NoSuchMethodError e) {
            result.x = display.getWidth();
            result.y = display.getHeight();
        }
        return result;
    }

    /**
     * Removes trailing spaces only. split drops trailing empty pieces, so the last piece is the
     * last word, and its last character is the last non-space character. Example: "ab cd  " splits
     * to ab and cd, 'd' is last found at index 4, and the result is "ab cd". Tabs count as word
     * characters here. The string must contain a non-space character; empty or all-space input
     * runs the array or lastWord index out of range.
     */
    public static String trimTrailingSpaces(String str) {
        String[] ar = str.split(" ");
        String lastWord = ar[ar.length - 1];
        int lastWordPos = str.lastIndexOf(lastWord.charAt(lastWord.length() - 1));
        return str.substring(0, lastWordPos + 1);
    }

    @SuppressLint("NewApi")
    private void setLetterImage(char c) {
        updating = false;

        if (c == 'a' || c == 'A') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.a_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.as_orange);
        } else if (c == 'b' || c == 'B') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bs_orange);
        } else if (c == 'c' || c == 'C') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.c_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.cs_orange);
        } else if (c == 'd' || c == 'D') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.d_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ds_orange);
        } else if (c == 'e' || c == 'E') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.e_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.es_orange);
        } else if (c == 'f' || c == 'F') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.f_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.fs_orange);
        } else if (c == 'g' || c == 'G') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.g_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.gs_orange);
        } else if (c == 'h' || c == 'H') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.h_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hs_orange);
        } else if (c == 'i' || c == 'I') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.i_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.is_orange);
        } else if (c == 'j' || c == 'J') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.j_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.js_orange);
        } else if (c == 'k' || c == 'K') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.k_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ks_orange);
        } else if (c == 'l' || c == 'L') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.l_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ls_orange);
        } else if (c == 'm' || c == 'M') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.m_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ms_orange);
        } else if (c == 'n' || c == 'N') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.n_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ns_orange);
        } else if (c == 'o' || c == 'O') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.o_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.os_orange);
        } else if (c == 'p' || c == 'P') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.p_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ps_orange);
        } else if (c == 'q' || c == 'Q') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.q_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.qs_orange);
        } else if (c == 'r' || c == 'R') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.r_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.rs_orange);
        } else if (c == 's' || c == 'S') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.s_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ss_orange);
        } else if (c == 't' || c == 'T') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.t_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ts_orange);
        } else if (c == 'u' || c == 'U') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.u_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.us_orange);
        } else if (c == 'v' || c == 'V') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.v_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.vs_orange);
        } else if (c == 'w' || c == 'W') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.w_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ws_orange);
        } else if (c == 'x' || c == 'X') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.x_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.xs_orange);
        } else if (c == 'y' || c == 'Y') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.y_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ys_orange);
        } else if (c == 'z' || c == 'Z') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.z_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.zs_orange);
        } else {
            // No stencil for this character (a digit or a mark): a blank cell, as for a space.
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.blank_image);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.blank_image);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                letterBitmap.getWidth(), letterBitmap.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        maskLayout.setLayoutParams(layoutParams);

        findViewById(R.id.frame).setBackground(new BitmapDrawable(letterBitmap));

        if (AppState.photo == null) {
            // no photo chosen yet: ask the user to pick one
            Intent intent;
            // Before KitKat ACTION_GET_CONTENT is used. From KitKat on, ACTION_OPEN_DOCUMENT with
            // CATEGORY_OPENABLE limits the list to documents that can be opened as streams.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
            } else {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            intent.setType("image/*");
            // The chooser opens again for every letter shown while AppState.photo is still null.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 300);
        }
    }

    @SuppressLint("NewApi")
    private void loadLetterBitmaps(char c) {
        updating = false;

        if (c == 'a' || c == 'A') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.a_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.as_orange);
        } else if (c == 'b' || c == 'B') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.b_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bs_orange);
        } else if (c == 'c' || c == 'C') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.c_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.cs_orange);
        } else if (c == 'd' || c == 'D') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.d_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ds_orange);
        } else if (c == 'e' || c == 'E') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.e_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.es_orange);
        } else if (c == 'f' || c == 'F') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.f_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.fs_orange);
        } else if (c == 'g' || c == 'G') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.g_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.gs_orange);
        } else if (c == 'h' || c == 'H') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.h_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.hs_orange);
        } else if (c == 'i' || c == 'I') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.i_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.is_orange);
        } else if (c == 'j' || c == 'J') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.j_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.js_orange);
        } else if (c == 'k' || c == 'K') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.k_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ks_orange);
        } else if (c == 'l' || c == 'L') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.l_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ls_orange);
        } else if (c == 'm' || c == 'M') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.m_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ms_orange);
        } else if (c == 'n' || c == 'N') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.n_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ns_orange);
        } else if (c == 'o' || c == 'O') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.o_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.os_orange);
        } else if (c == 'p' || c == 'P') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.p_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ps_orange);
        } else if (c == 'q' || c == 'Q') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.q_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.qs_orange);
        } else if (c == 'r' || c == 'R') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.r_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.rs_orange);
        } else if (c == 's' || c == 'S') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.s_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ss_orange);
        } else if (c == 't' || c == 'T') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.t_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ts_orange);
        } else if (c == 'u' || c == 'U') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.u_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.us_orange);
        } else if (c == 'v' || c == 'V') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.v_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.vs_orange);
        } else if (c == 'w' || c == 'W') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.w_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ws_orange);
        } else if (c == 'x' || c == 'X') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.x_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.xs_orange);
        } else if (c == 'y' || c == 'Y') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.y_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ys_orange);
        } else if (c == 'z' || c == 'Z') {
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.z_orange);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.zs_orange);
        } else {
            // No stencil for this character (a digit or a mark): a blank cell, as for a space.
            letterBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.blank_image);
            letterOutlineBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.blank_image);
        }
    }

    /**
     * Returns a new bitmap of the mask's size that holds source with the mask's shape punched out.
     * DST_OUT keeps source alpha times one minus mask alpha, so an opaque mask pixel leaves full
     * transparency, a transparent one leaves source unchanged, and a half-transparent one halves
     * source alpha. Source is drawn unscaled at the origin, so any part past the mask's size is
     * clipped. Neither input is modified.
     */
    final Bitmap cutOut(final Bitmap source, final Bitmap mask) {
        final Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawBitmap(mask, 0, 0, paint);

        paint.setXfermode(null);

        return result;
    }

    /**
     * Picks where captureMask writes. When external storage is mounted and the file there opens
     * for writing, it uses temp under an app-named folder; otherwise it uses the app's internal
     * files directory. Opening and closing the stream creates or empties the file as a write test.
     * The result of mkdirs is not checked; if the folder could not be made, the test throws and
     * the internal path is used.
     */
    final void prepareOutputFile() {
        final String appName = getString(R.string.app_name);
        final String root = Environment.getExternalStorageDirectory().toString()
                + '/' + appName
                + "/temp";
        new File(root).mkdirs();
        final String fileName = "Image_1" + ".png";
        final String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            outputFile = new File(root + '/', fileName);
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(outputFile);
                outputStream.close();
            } catch (final IOException e) {
                e.printStackTrace();
                outputFile = new File(getFilesDir(), fileName);
            }
        } else {
            outputFile = new File(getFilesDir(), fileName);
        }
    }

    /** Whether the text has a whitespace character at index; past its end there is none. */
    private static boolean isWhitespaceAt(int index) {
        return index < MaskState.text.length() && Character.isWhitespace(MaskState.text.charAt(index));
    }

    /**
     * Skips up to nine whitespace characters from charIndex (one check plus eight repeats), then
     * shows the character there through setLetterImage and steps past it. Example: text "A  B"
     * with charIndex 1 skips indices 1 and 2, shows B, and leaves charIndex at 4. With a run of
     * ten or more, a whitespace character is left to show, and it gets the blank stencil. Nothing
     * is added to the strips here.
     */
    final void processNextChar()
    {
        if (isWhitespaceAt(charIndex)) {
            charIndex++;
            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;
        }

        // Text that is only whitespace leaves no letter to show.
        if (charIndex < MaskState.text.length()) {
            setLetterImage(MaskState.text.charAt(charIndex));
            charIndex++;
        }

        Log.i("", "position=" + charIndex);
    }

    /**
     * Moves to the next letter once finishOrAdvance has stored the current one. A whitespace run,
     * skipped up to nine characters as in processNextChar, adds a single blank cell to each strip
     * whatever its length. If that reaches the end of the text, the strips are completed and the
     * result is built exactly as in finishOrAdvance. Otherwise the next character's bitmaps are
     * loaded and charIndex steps past it.
     */
    private void advanceText()
    {
        if (isWhitespaceAt(charIndex)) {

            charIndex++;
            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            if (isWhitespaceAt(charIndex))
                charIndex++;

            // Turning the drawing cache off drops maskLayout's cached bitmap, so the next
            // captureMask renders the view again.
            maskLayout.setDrawingCacheEnabled(false);

            // The same blank image goes onto both strips, so both grow by the same width and their
            // cells stay aligned.
            Bitmap blank = BitmapFactory.decodeResource(getResources(), R.drawable.blank_image);
            outlineStrip = appendBitmaps(outlineStrip, blank);
            photoStrip = appendBitmaps(photoStrip, blank);


        }

        // Also reached when the text ends in whitespace that was just skipped.
        if (MaskState.text.length() == charIndex) {
            maskLayout.setDrawingCacheEnabled(false);

            photoStrip = appendBitmaps(photoStrip, AppState.backdrop);

            outlineStrip = appendBitmaps(outlineStrip, letterOutlineBitmap);

            // The overlay takes outlineStrip's size, with photoStrip drawn beneath it from the
            // top-left corner.
            MaskState.bitmap = overlayBitmaps(photoStrip, outlineStrip);

            //set scaling percentage by text length
            if (MaskState.text.length() <= 10) {
                // The length counts every character, whitespace included. Up to 10 halves each
                // side, 11 to 15 gives a third, 16 to 20 a quarter, and longer texts a fifth.
                // Example: a 3000 by 400 strip for a 12-character text becomes 1000 by 133, since
                // integer division drops the remainder.
                MaskState.bitmap = scaleBitmap(MaskState.bitmap, MaskState.bitmap.getWidth() / 2, MaskState.bitmap.getHeight() / 2);
            } else if (MaskState.text.length() == 11 || MaskState.text.length() == 12 || MaskState.text.length() == 13 || MaskState.text.length() == 14 || MaskState.text.length() == 15) {
                MaskState.bitmap = scaleBitmap(MaskState.bitmap, MaskState.bitmap.getWidth() / 3, MaskState.bitmap.getHeight() / 3);
            } else if (MaskState.text.length() == 16 || MaskState.text.length() == 17 || MaskState.text.length() == 18 || MaskState.text.length() == 19 || MaskState.text.length() == 20) {
                MaskState.bitmap = scaleBitmap(MaskState.bitmap, MaskState.bitmap.getWidth() / 4, MaskState.bitmap.getHeight() / 4);
            } else {
                MaskState.bitmap = scaleBitmap(MaskState.bitmap, MaskState.bitmap.getWidth() / 5, MaskState.bitmap.getHeight() / 5);
            }

            // The result intent carries no data; the finished picture is left in MaskState.bitmap.
            setResult(RESULT_OK, new Intent());

            finish();
        } else {
            // Only the bitmaps change here; the frame on screen and maskLayout keep the previous
            // letter's stencil and size.
            loadLetterBitmaps(MaskState.text.charAt(charIndex));
            charIndex++;

            Log.i("", "position=" + charIndex);
        }
    }

    /**
     * Stores the letter now on screen by appending its outline to outlineStrip and the current
     * AppState.backdrop to photoStrip, which must hold a bitmap by then. If charIndex already
     * equals the text length, this was the last letter, so the strips are overlaid and shrunk into
     * MaskState.bitmap and the activity finishes with RESULT_OK. Otherwise advanceText moves to
     * the next letter.
     */
    final void finishOrAdvance()
    {
            if (MaskState.text.length() == charIndex) {
                maskLayout.setDrawingCacheEnabled(false);

                photoStrip = appendBitmaps(photoStrip, AppState.backdrop);

                outlineStrip = appendBitmaps(outlineStrip, letterOutlineBitmap);

                MaskState.bitmap = overlayBitmaps(photoStrip, outlineStrip);

                //set scaling percentage by text length
                if (MaskState.text.length() <= 10) {
                    MaskState.bitmap = scaleBitmap(MaskState.bitmap, MaskState.bitmap.getWidth() / 2, MaskState.bitmap.getHeight() / 2);
                } else if (MaskState.text.length() == 11 || MaskState.text.length() == 12 || MaskState.text.length() == 13 || MaskState.text.length() == 14 || MaskState.text.length() == 15) {
                    MaskState.bitmap = scaleBitmap(MaskState.bitmap, MaskState.bitmap.getWidth() / 3, MaskState.bitmap.getHeight() / 3);
                } else if (MaskState.text.length() == 16 || MaskState.text.length() == 17 || MaskState.text.length() == 18 || MaskState.text.length() == 19 || MaskState.text.length() == 20) {
                    MaskState.bitmap = scaleBitmap(MaskState.bitmap, MaskState.bitmap.getWidth() / 4, MaskState.bitmap.getHeight() / 4);
                } else {
                    MaskState.bitmap = scaleBitmap(MaskState.bitmap, MaskState.bitmap.getWidth() / 5, MaskState.bitmap.getHeight() / 5);
                }

                setResult(RESULT_OK, new Intent());

                finish();
            } else {

                outlineStrip = appendBitmaps(outlineStrip, letterOutlineBitmap);

                maskLayout.setDrawingCacheEnabled(false);

                photoStrip = appendBitmaps(photoStrip, AppState.backdrop);

                advanceText();
            }
    }

    /**
     * Renders maskLayout at its measured size into the view's drawing cache and writes it as PNG
     * to outputFile. It then resizes maskLayout to a screen-width square centred in its parent.
     * The returned bitmap is the view's cache, not a copy, and turning the cache off, as
     * finishOrAdvance and advanceText do, drops it. prepareOutputFile must have set outputFile
     * first, and a failed write is only logged.
     */
    protected Bitmap captureMask() {
        maskLayout.setDrawingCacheEnabled(true);
        maskLayout.layout(0, 0, maskLayout.getMeasuredWidth(), maskLayout.getMeasuredHeight());
        Bitmap bitmap = maskLayout.getDrawingCache(true);
        try {
            FileOutputStream out = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(this.screenWidth, this.screenWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        maskLayout.setLayoutParams(layoutParams);
        return bitmap;
    }

    /**
     * Resizes to exactly newWidth by newHeight through a scale matrix, with filtering off, and
     * recycles the input, which must not be used afterwards. Example: 1000 by 200 scaled to 500 by
     * 100 uses factors 0.5 and 0.5. Both target sizes must come out at least 1 pixel.
     */
    public Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {

        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmapToScale, 0, 0, width, height, matrix, false);
        bitmapToScale.recycle();

        return resizedBitmap;
    }

    /**
     * Draws bottom and then top at the origin on a new canvas of top's size. A larger bottom is
     * clipped; a smaller one leaves transparent space. Neither input is recycled.
     */
    public Bitmap overlayBitmaps(Bitmap bottom, Bitmap top) {

        Bitmap overlay = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);

        canvas.drawBitmap(bottom, 0, 0, null);
        canvas.drawBitmap(top, 0, 0, null);

        return overlay;
    }

    /**
     * Returns a new bitmap as wide as both inputs together and as tall as right, with left at the
     * origin and right just after it. Example: 300 by 200 and 150 by 200 give 450 by 200. A taller
     * left is cut off at the bottom, and neither input is recycled.
     */
    public Bitmap appendBitmaps(Bitmap left, Bitmap right) {

        Bitmap combo = Bitmap.createBitmap(left.getWidth() + right.getWidth(), right.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas comboMaps = new Canvas(combo);

        comboMaps.drawBitmap(left, 0, 0, null);
        comboMaps.drawBitmap(right, left.getWidth(), 0, null);

        return combo;
    }

    @SuppressLint("NewApi")
    public void showTextDialog() {
        textDialog = new Dialog(LetterMaskActivity.this);
        textDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        textDialog.setContentView(R.layout.k7531_36);

        Button cancelButton = (Button) textDialog.findViewById(R.id.Cancel);
        final EditText edittext = (EditText) textDialog.findViewById(R.id.edittext);
        edittext.addTextChangedListener(new SingleSpaceWatcher(this, edittext));

        cancelButton.setOnClickListener(new EditorInitClickListener(this));

        Button ok = (Button) textDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new TextConfirmClickListener(this, edittext));
        textDialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // image loading
                case 300:
                    if (resultCode == RESULT_OK && intent != null) {
                        final Uri selectedImageUri = intent.getData();
                        String imagePath = UriPathResolver.getPath(LetterMaskActivity.this, selectedImageUri);
                        if (imagePath != null)
                        {
                            AppState.photo = ImageUtils.loadSampledBitmap(this, windowSize.x, windowSize.y, true, null, imagePath);
                            imageView.setImageBitmap(AppState.photo);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    @SuppressLint({"DefaultLocale", "NewApi", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k7531_2);
        // Ad setup errors are swallowed so the screen still opens; adView may then stay null,
        // which each lifecycle method checks.
        try{
            MobileAds.initialize(this, getString(R.string.APPID));

            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            adView.loadAd(adRequest);

        }
        catch (Exception e)
        {}
        windowSize = getScreenSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        // The dialog does not block, so the code below runs with whatever MaskState.text already
        // holds; it must be non-null here.
        showTextDialog();
        charIndex = 0;
        display = ((WindowManager) getBaseContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();

        screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;

        saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        changeLayout = (LinearLayout) findViewById(R.id.ll_change);

        imageView = (PaddedImageView) findViewById(R.id.image);

        sampleText = (TextView) findViewById(R.id.samapleText);

        maskLayout = (RelativeLayout) findViewById(R.id.maskLayout);

        sampleText.setText(MaskState.text.toUpperCase());

        prepareOutputFile();

        if (AppState.photo != null) {
            imageView.setImageBitmap(AppState.photo);
        }

        // Both strips start from the same fullspace image, so they begin at the same width and the
        // first stored cells line up.
        photoStrip = BitmapFactory.decodeResource(getResources(), R.drawable.fullspace);
        outlineStrip = BitmapFactory.decodeResource(getResources(), R.drawable.fullspace);

        changeLayout.setOnClickListener(new ChangeClickListener(this));


        saveLayout.setOnClickListener(new CreateNameClickListener(this));

        // Shows the first letter after any leading whitespace; charIndex then points past it.
        // maskLayout must already be found, since setLetterImage resizes it.
        processNextChar();

        imageView.setOnTouchListener(new BlockTouchListener(this));
        imageView.setOnTouchListener(new DragTouchListener());
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle hook passes to the banner only if it exists, and ignores any exception it
        // throws.
        super.onDestroy();
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }
    }
}
