package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PhotoEditorActivity editor;

	TextColorPickerListener2(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog)
	{
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		// Only the text color changes; cancelling the picker leaves it as it was.
		editor.textEditor.setTextColor(color);
	}
}
