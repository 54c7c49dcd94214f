/*
 * Drives the photo blur from a seek bar. Each progress change only records the radius, and the
 * blur runs once the finger lifts. The result becomes previewBitmap, is shown in previewView and
 * is passed to applyMaskTexture with the mask view and texture.
 */
package com.telvivo.mixer;

import android.widget.SeekBar;

class PhotoEditorBlurSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final PhotoEditorActivity editor;

	PhotoEditorBlurSeekListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar,
			int progress, boolean fromUser)
	{
		editor.blurRadius = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// A zero radius shows the unblurred photo and is stored as 1, so this listener never calls
		// blurBitmap with radius 0.
		if (editor.blurRadius == 0)
		{
			editor.blurRadius = 1;
			editor.previewBitmap = AppState.photoBitmap;
		}
		else
		{
			editor.previewBitmap = editor.blurBitmap(
					AppState.photoBitmap, editor.blurRadius);
		}
		editor.previewView.setImageBitmap(editor.previewBitmap);
		editor.applyMaskTexture(editor.maskView, editor.textureResId,
				editor.previewBitmap);
	}
}
