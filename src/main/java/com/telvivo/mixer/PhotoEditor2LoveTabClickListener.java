/*
 * When the love tab is clicked, points the editor's sticker adapter at StickerSets.loveStickers;
 * nothing else changes.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditor2LoveTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity2 editor;

	PhotoEditor2LoveTabClickListener(PhotoEditorActivity2 editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.stickerAdapter.setStickerIds(StickerSets.loveStickers);
	}
}
