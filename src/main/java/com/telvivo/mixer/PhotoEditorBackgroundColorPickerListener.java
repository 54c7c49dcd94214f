/*
 * Receives the colour picker's result for the text background. OK stores the colour in
 * textBackgroundColor and paints the text editor's background with it; cancel leaves both
 * unchanged.
 */
package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class PhotoEditorBackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PhotoEditorActivity editor;

	PhotoEditorBackgroundColorPickerListener(PhotoEditorActivity editor)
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
		editor.textBackgroundColor = color;
		editor.textEditor.setBackgroundColor(color);
	}
}
