/*
 * Reacts to events from the photo editor's sticker view. A click on a DrawableSticker makes it the
 * current sticker and redraws the view. Every event, including that click, writes a debug line
 * under PhotoEditorActivity.TAG; deletes, drags, zooms, flips and double taps are only logged.
 */
package com.telvivo.mixer;

import android.util.Log;

class PhotoEditorStickerEventListener implements StickerListener
{
	final PhotoEditorActivity editor;

	PhotoEditorStickerEventListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onStickerClicked(Sticker sticker)
	{
		// A clicked sticker of any other Sticker type is logged but not selected.
		if (sticker instanceof DrawableSticker)
		{
			editor.stickerView.setCurrentSticker(sticker);
			editor.stickerView.invalidate();
		}
		Log.d(PhotoEditorActivity.TAG, "onStickerClicked");
	}

	@Override
	public void onStickerDeleted(Sticker sticker)
	{
		Log.d(PhotoEditorActivity.TAG, "onStickerDeleted");
	}

	@Override
	public void onStickerDragFinished(Sticker sticker)
	{
		Log.d(PhotoEditorActivity.TAG, "onStickerDragFinished");
	}

	@Override
	public void onStickerZoomFinished(Sticker sticker)
	{
		Log.d(PhotoEditorActivity.TAG, "onStickerZoomFinished");
	}

	@Override
	public void onStickerFlipped(Sticker sticker)
	{
		Log.d(PhotoEditorActivity.TAG, "onStickerFlipped");
	}

	@Override
	public void onDoubleTapped(Sticker sticker)
	{
		Log.d(PhotoEditorActivity.TAG, "onDoubleTapped: double tap will be with two click");
	}
}
