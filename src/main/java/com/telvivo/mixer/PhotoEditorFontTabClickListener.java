/*
 * Switches the first editor's text panel to the font tab. The font button is highlighted, the
 * keyboard is hidden, and fontGrid is the only option grid left visible. On each tap a new
 * FontAdapter over the editor's fontPaths is set on fontGrid.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class PhotoEditorFontTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	PhotoEditorFontTabClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		editor.fontButton.setBackgroundResource(R.color.color_text2);
		editor.colorButton.setBackgroundResource(R.drawable.text_font);
		editor.textureButton.setBackgroundResource(R.drawable.text_font);
		editor.alignButton.setBackgroundResource(R.drawable.text_font);
		editor.doneButton.setBackgroundResource(R.drawable.text_font);
		PhotoEditorActivity.hideKeyboard(editor, editor.textEditor);

		editor.fontGrid.setVisibility(View.VISIBLE);
		editor.colorGrid.setVisibility(View.GONE);
		editor.freeColorGrid.setVisibility(View.GONE);
		editor.textColorLayout.setVisibility(View.GONE);
		// The activity goes in both as the context and as the adapter's last argument.
		editor.fontAdapter = new FontAdapter(editor, R.layout.c9526,
				editor.fontPaths, editor);
		editor.fontGrid.setAdapter(editor.fontAdapter);
	}
}
