package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Click handler that opens sticker set 11 in the activity's sticker panel; the stickerAdapter
 * field holds the activity.
 */
class PhotoCollageFestivalTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	stickerAdapter;

	PhotoCollageFestivalTabClickListener(final PhotoCollageActivity gridViewAdapter) {
		this.stickerAdapter = gridViewAdapter;
	}

	@Override
	public void onClick(final View paramView) {
		this.stickerAdapter.stickerAdapter.setStickerIds(ToolType.festivalStickers);
	}

}
