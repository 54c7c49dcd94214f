package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Click handler that switches the sticker adapter to the eleventh tool set.
 */
class ToolOptionClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	ToolOptionClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.stickerAdapter.setStickerIds(ToolType.festivalStickers);
	}
}
