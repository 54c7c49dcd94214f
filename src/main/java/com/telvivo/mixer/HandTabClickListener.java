/*
 * On each click of its tab, passes the hand sticker ids from StickerSets to PhotoEffectActivity's
 * existing sticker adapter; no new adapter is built.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class HandTabClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	HandTabClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The sticker grid shows the hand stickers.
		activity.stickerAdapter.setStickerIds(StickerSets.handStickers);
	}

}
