/*
 * When the comic tab is clicked, points the editor's sticker adapter at StickerSets.comicStickers;
 * nothing else changes.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditor2ComicTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity2 editor;

	PhotoEditor2ComicTabClickListener(PhotoEditorActivity2 editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.stickerAdapter.setStickerIds(StickerSets.comicStickers);
	}
}
