/*
 * Applies the colour chosen in the picker dialog to the text editor's text; cancelling leaves the
 * text colour unchanged.
 */
package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class PhotoEditorTextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PhotoEditorActivity editor;

	PhotoEditorTextColorPickerListener(PhotoEditorActivity editor)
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
		editor.textEditor.setTextColor(color);
	}
}
