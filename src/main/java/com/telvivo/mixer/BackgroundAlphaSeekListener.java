package com.telvivo.mixer;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final PhotoEditorActivity editor;

	BackgroundAlphaSeekListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser)
	{
		// Keeps the chosen background RGB and uses progress as alpha, so the bar's range should
		// stay within 0 to 255. For example, 0 is fully transparent and 255 is opaque.
		editor.textEditor
				.setBackgroundColor(Color.argb(progress,
						Color.red(editor.textBackgroundColor),
						Color.green(editor.textBackgroundColor),
						Color.blue(editor.textBackgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
