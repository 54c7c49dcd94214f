/*
 * Sets the alpha of the collage text editor's background from a seek bar while keeping the RGB of
 * the stored textBackgroundColor.
 */
package com.telvivo.mixer;

import android.graphics.Color;
import android.widget.SeekBar;

class PhotoCollageBackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageBackgroundAlphaSeekListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar,
			final int progress, final boolean fromUser) {
		// Progress is used directly as the alpha (0..255). Example: stored 0xFFFF0000 with
		// progress 128 gives 0x80FF0000, half-transparent red.
		this.photoCollageActivity.textEditor.setBackgroundColor(Color.argb(progress,
				Color.red(this.photoCollageActivity.textBackgroundColor),
				Color.green(this.photoCollageActivity.textBackgroundColor),
				Color.blue(this.photoCollageActivity.textBackgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}

}
