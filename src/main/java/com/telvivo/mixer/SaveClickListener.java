/*
 * Sends each click, together with its view, to the activity's onSave method.
 */
package com.telvivo.mixer;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	SaveClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSave(v);
	}

}
