/*
 * Switches the activity's sticker adapter to StickerSets.snapStickers whenever the bound view is
 * clicked.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoCollageSnapTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	activity;

	PhotoCollageSnapTabClickListener(final PhotoCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// stickerAdapter is read at click time and must be non-null.
		this.activity.stickerAdapter.setStickerIds(StickerSets.snapStickers);
	}

}
