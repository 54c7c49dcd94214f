package com.telvivo.mixer;

import android.graphics.Color;
import android.widget.SeekBar;

class PhotoEditor2BackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final PhotoEditorActivity2 editor;

	PhotoEditor2BackgroundAlphaSeekListener(PhotoEditorActivity2 editor)
	{
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser)
	{
		// Progress becomes the alpha over textBackgroundColor's RGB, so the range should stay within 0
		// to 255. For example, 0 is transparent and 255 opaque.
		editor.textEditText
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
