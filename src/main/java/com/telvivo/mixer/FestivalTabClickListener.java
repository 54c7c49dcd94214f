/*
 * On each click of its tab, passes the festival sticker ids from StickerSets to
 * PhotoEffectActivity's existing sticker adapter; no new adapter is built.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class FestivalTabClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	FestivalTabClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The sticker grid shows the festival stickers.
		activity.stickerAdapter.setStickerIds(StickerSets.festivalStickers);
	}

}
