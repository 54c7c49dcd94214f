/*
 * Starts a new BlurPreviewTask on every progress change of the effect screen's blur bar, whether
 * the change comes from the user or from code; touch start and stop do nothing.
 */
package com.telvivo.mixer;

import android.widget.SeekBar;

class EffectBlurSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PhotoEffectActivity activity;

	EffectBlurSeekListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		new BlurPreviewTask(EffectBlurSeekListener.this).execute();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
