/*
 * Stores the blur seek bar's progress as the radius while it moves. When the touch ends, it blurs
 * AppState.currentBitmap once and shows the result in the preview.
 */
package com.telvivo.mixer;

import android.widget.SeekBar;

class PhotoEditor2BlurSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final PhotoEditorActivity2 editor;

	PhotoEditor2BlurSeekListener(PhotoEditorActivity2 editor)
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
		// At 0 the unblurred bitmap is shown, and the stored radius becomes 1.
		if (editor.blurRadius == 0)
		{
			editor.blurRadius = 1;
			editor.previewBitmap = AppState.currentBitmap;
		}
		else
		{
			editor.previewBitmap = editor.blurBitmap(
					AppState.currentBitmap, editor.blurRadius);
		}
		editor.previewImage.setImageBitmap(editor.previewBitmap);
	}
}
