package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * Click handler that opens sticker set 8 in the activity's sticker panel.
 */
class PhotoCollageComicTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	activity;

	PhotoCollageComicTabClickListener(final PhotoCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.stickerAdapter.setStickerIds(StickerSets.comicStickers);
	}

}
