/*
 * Consumes every touch on the view it is attached to in LetterMaskActivity.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class BlockTouchListener implements View.OnTouchListener {
    final LetterMaskActivity activity;

    BlockTouchListener(LetterMaskActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, so the view's own touch handling does not
        // run.
        return true;
    }
}
