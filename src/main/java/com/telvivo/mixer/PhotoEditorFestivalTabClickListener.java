/*
 * A tap on this tab in the first editor points the sticker adapter at
 * StickerSets.festivalStickers; nothing else on the activity changes.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditorFestivalTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	PhotoEditorFestivalTabClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.stickerAdapter.setStickerIds(StickerSets.festivalStickers);
	}
}
