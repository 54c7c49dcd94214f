/*
 * Tab click handler that points the PhotoEffectActivity's sticker adapter at the
 * StickerSets.snapStickers id array, and keeps no state besides the activity.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class SnapTabClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	SnapTabClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The sticker grid shows the snap stickers.
		activity.stickerAdapter.setStickerIds(StickerSets.snapStickers);
	}

}
