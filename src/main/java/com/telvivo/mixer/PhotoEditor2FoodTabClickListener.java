/*
 * When the food tab is clicked, points the editor's sticker adapter at StickerSets.foodStickers;
 * nothing else changes.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditor2FoodTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity2 editor;

	PhotoEditor2FoodTabClickListener(PhotoEditorActivity2 editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.stickerAdapter.setStickerIds(StickerSets.foodStickers);
	}
}
