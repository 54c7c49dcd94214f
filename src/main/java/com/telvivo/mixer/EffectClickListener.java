package com.telvivo.mixer;

import android.view.View;

class EffectClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	EffectClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the filter popup under the clicked panel.
		activity.onStyle(v);
	}

}
