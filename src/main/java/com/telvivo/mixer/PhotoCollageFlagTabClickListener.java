package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * Click handler that opens sticker set 10 in the activity's sticker panel.
 */
class PhotoCollageFlagTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	activity;

	PhotoCollageFlagTabClickListener(final PhotoCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.stickerAdapter.setStickerIds(StickerSets.flagStickers);
	}

}
