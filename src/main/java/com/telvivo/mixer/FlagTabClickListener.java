/*
 * On each click of its tab, passes the flag sticker ids from StickerSets to PhotoEffectActivity's
 * existing sticker adapter; no new adapter is built.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class FlagTabClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	FlagTabClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The sticker grid shows the flag stickers.
		activity.stickerAdapter.setStickerIds(StickerSets.flagStickers);
	}

}
