/*
 * Hands each click and the clicked view to the activity's onClickAddSticker method and keeps no
 * other state.
 */
package com.telvivo.mixer;

import android.view.View;

class AddStickerClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	AddStickerClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClickAddSticker(v);
	}

}
