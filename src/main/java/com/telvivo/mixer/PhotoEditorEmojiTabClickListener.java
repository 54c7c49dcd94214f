/*
 * Click handler that points the activity's sticker adapter at StickerSets.emojiStickers and
 * changes nothing else on the activity.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditorEmojiTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	/**
	 * The activity is kept rather than its adapter, so each click uses whatever stickerAdapter it
	 * holds at that moment.
	 */
	PhotoEditorEmojiTabClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		// Switches the sticker adapter to the first tool set.
		editor.stickerAdapter.setStickerIds(StickerSets.emojiStickers);
	}
}
