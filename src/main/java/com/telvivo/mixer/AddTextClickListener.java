/*
 * Passes each click, with its view, to the activity's onClickAddText and does nothing else.
 */
package com.telvivo.mixer;

import android.view.View;

class AddTextClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	AddTextClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClickAddText(v);

	}

}
