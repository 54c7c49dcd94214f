/*
 * When the flag tab is clicked, points the editor's sticker adapter at StickerSets.flagStickers;
 * nothing else changes.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditor2FlagTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity2 editor;

	PhotoEditor2FlagTabClickListener(PhotoEditorActivity2 editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.stickerAdapter.setStickerIds(StickerSets.flagStickers);
	}
}
