/*
 * Passes each click and its view straight to the activity's onBlurScale method.
 */
package com.telvivo.mixer;

import android.view.View;

class BlurScaleClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	BlurScaleClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBlurScale(v);

	}

}
