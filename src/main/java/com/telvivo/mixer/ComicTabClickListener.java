/*
 * On each click of its tab, passes the comic sticker ids from StickerSets to PhotoEffectActivity's
 * existing sticker adapter; no new adapter is built.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class ComicTabClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;

	ComicTabClickListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The sticker grid shows the comic stickers.
		activity.stickerAdapter.setStickerIds(StickerSets.comicStickers);
	}

}
