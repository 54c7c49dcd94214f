/*
 * Blurs the collage background with a radius chosen on a seek bar. Dragging only records the
 * radius; the blur is computed and shown once the touch ends.
 */
package com.telvivo.mixer;

import android.widget.SeekBar;

class PhotoCollageBlurSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageBlurSeekListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		// Only the radius is stored here; no blur work happens while dragging.
		this.photoCollageActivity.blurRadius = progress;
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
		// Releasing at 0 stores radius 1 but shows the unblurred AppState.backgroundBitmap. Any
		// other value blurs that bitmap with the stored radius.
		if (this.photoCollageActivity.blurRadius == 0) {
			this.photoCollageActivity.blurRadius = 1;
			this.photoCollageActivity.blurredBitmap = AppState.backgroundBitmap;
		} else {
			this.photoCollageActivity.blurredBitmap = this.photoCollageActivity
					.blurBitmap(AppState.backgroundBitmap, this.photoCollageActivity.blurRadius);

		}
		this.photoCollageActivity.previewImage
				.setImageBitmap(this.photoCollageActivity.blurredBitmap);
	}

}
