package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

class PhotoCollageSnapTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	stickerAdapter;

	PhotoCollageSnapTabClickListener(final PhotoCollageActivity gridViewAdapter) {
		this.stickerAdapter = gridViewAdapter;
	}

	@Override
	public void onClick(final View paramView) {
		this.stickerAdapter.stickerAdapter.setStickerIds(ToolType.snapStickers);
	}

}
