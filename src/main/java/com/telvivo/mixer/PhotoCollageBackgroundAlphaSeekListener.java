package com.telvivo.mixer;

import android.graphics.Color;
import android.widget.SeekBar;

class PhotoCollageBackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageBackgroundAlphaSeekListener(final PhotoCollageActivity splashActivity) {
		this.photoCollageActivity = splashActivity;
	}

	@Override
	public void onProgressChanged(final SeekBar paramSeekBar,
			final int paramInt, final boolean paramBoolean) {
		// Progress is used directly as alpha (0 transparent, 255 opaque). Red, green and blue come
		// from textBackgroundColor, so that colour's own alpha is ignored.
		this.photoCollageActivity.textEditor.setBackgroundColor(Color.argb(paramInt,
				Color.red(this.photoCollageActivity.textBackgroundColor),
				Color.green(this.photoCollageActivity.textBackgroundColor),
				Color.blue(this.photoCollageActivity.textBackgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(final SeekBar paramSeekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar paramSeekBar) {
	}

}
