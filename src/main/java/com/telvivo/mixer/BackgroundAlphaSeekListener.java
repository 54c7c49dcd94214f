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
		// Keeps the chosen background RGB and scales its alpha by progress, so the bar's range
		// should stay within 0 to 255. For example, 0 is fully transparent and 255 is the chosen
		// colour as it is; "no background" (transparent) stays transparent.
		editor.textEditor
				.setBackgroundColor(Color.argb(progress * Color.alpha(editor.textBackgroundColor) / 255,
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
