/*
 * Forwards each click, together with the clicked view, to the activity's onClickAddPhotoText
 * method.
 */
package com.telvivo.mixer;

import android.view.View;

class AddPhotoTextClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	AddPhotoTextClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClickAddPhotoText(v);
	}

}
