/*
 * Uses the seek bar's progress directly as the alpha of the text box's background and keeps the
 * red, green and blue of activity.textBackgroundColor.
 */
package com.telvivo.mixer;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {

    final MixerActivity activity;
    
    BackgroundAlphaListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With progress 128 and a pure red textBackgroundColor, the background becomes argb(128,
        // 255, 0, 0).
        activity.textEditText.setBackgroundColor(Color.argb(progress, Color.red(activity.textBackgroundColor), Color.green(activity.textBackgroundColor), Color.blue(activity.textBackgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
