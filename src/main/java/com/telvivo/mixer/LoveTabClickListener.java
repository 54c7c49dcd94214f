/*
 * On click, replaces the sticker IDs of the given activity's sticker adapter with the love set.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class LoveTabClickListener implements View.OnClickListener {
	/**
	 * Set once by the constructor; onClick reads its stickerAdapter each time.
	 */
	final PhotoEffectActivity activity;

	LoveTabClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The sticker grid shows the love stickers.
		activity.stickerAdapter.setStickerIds(StickerSets.loveStickers);
	}

}
