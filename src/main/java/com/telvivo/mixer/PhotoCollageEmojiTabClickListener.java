package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

class PhotoCollageEmojiTabClickListener implements View.OnClickListener {

	final PhotoCollageActivity	stickerAdapter;

	PhotoCollageEmojiTabClickListener(final PhotoCollageActivity gridViewAdapter) {
		this.stickerAdapter = gridViewAdapter;
	}

	@Override
	public void onClick(final View paramView) {
		this.stickerAdapter.stickerAdapter.setStickerIds(ToolType.emojiStickers);
	}

}
