package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Click handler that opens sticker set 10 in the activity's sticker panel; the stickerAdapter
 * field holds the activity.
 */
class PhotoCollageFlagTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	stickerAdapter;

	PhotoCollageFlagTabClickListener(final PhotoCollageActivity gridViewAdapter) {
		this.stickerAdapter = gridViewAdapter;
	}

	@Override
	public void onClick(final View paramView) {
		this.stickerAdapter.stickerAdapter.setStickerIds(ToolType.flagStickers);
	}

}
