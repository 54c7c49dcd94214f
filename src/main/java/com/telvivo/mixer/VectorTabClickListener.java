/*
 * Tab click handler that hands StickerSets.vectorStickers to the PhotoEffectActivity's sticker
 * adapter, so each click reloads that one id set, and keeps no other state.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class VectorTabClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	VectorTabClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The sticker grid shows the vector stickers.
		activity.stickerAdapter.setStickerIds(StickerSets.vectorStickers);
	}

}
