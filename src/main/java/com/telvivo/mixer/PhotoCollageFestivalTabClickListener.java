package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * Click handler that opens sticker set 11 in the activity's sticker panel.
 */
class PhotoCollageFestivalTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	activity;

	PhotoCollageFestivalTabClickListener(final PhotoCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.stickerAdapter.setStickerIds(StickerSets.festivalStickers);
	}

}
