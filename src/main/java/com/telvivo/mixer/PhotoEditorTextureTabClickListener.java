/*
 * Handles a tap on the texture tab of the first editor's text panel. It highlights that tab, hides
 * the keyboard, hides fontGrid and colorGrid, and shows freeColorGrid with textColorLayout. A new
 * TextBackgroundAdapter over StickerSets.textColors is built on each tap and set on freeColorGrid.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditorTextureTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	PhotoEditorTextureTabClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		editor.fontButton.setBackgroundResource(R.drawable.text_font);
		editor.colorButton.setBackgroundResource(R.drawable.text_font);
		// Only the texture button gets color_text2, which marks it as the selected tab among the
		// six.
		editor.textureButton.setBackgroundResource(R.color.color_text2);
		editor.alignButton.setBackgroundResource(R.drawable.text_font);
		editor.doneButton.setBackgroundResource(R.drawable.text_font);
		PhotoEditorActivity.hideKeyboard(editor, editor.textEditor);

		editor.fontGrid.setVisibility(View.GONE);
		editor.colorGrid.setVisibility(View.GONE);
		editor.freeColorGrid.setVisibility(View.VISIBLE);
		editor.textColorLayout.setVisibility(View.VISIBLE);
		// Unlike the colour tab, this grid gets a TextBackgroundAdapter, though it reads the same
		// StickerSets.textColors list and the same c9529 layout.
		editor.freeColorAdapter = new TextBackgroundAdapter(editor,
				R.layout.c9529, StickerSets.textColors, editor);
		editor.freeColorGrid.setAdapter(editor.freeColorAdapter);
	}
}
