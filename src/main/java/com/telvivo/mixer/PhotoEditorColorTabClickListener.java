/*
 * Switches the first editor's text panel to the colour tab. The colour tab is highlighted, the
 * keyboard is hidden, colorGrid is shown, and the font grid, freeColorGrid and textColorLayout are
 * hidden. On every tap a new TextColorAdapter over StickerSets.textColors replaces the grid's
 * adapter.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditorColorTabClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	PhotoEditorColorTabClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		editor.fontButton.setBackgroundResource(R.drawable.text_font);
		// Only the colour button gets color_text2, which marks it as the selected tab among the
		// six.
		editor.colorButton.setBackgroundResource(R.color.color_text2);
		editor.textureButton.setBackgroundResource(R.drawable.text_font);
		editor.alignButton.setBackgroundResource(R.drawable.text_font);
		editor.doneButton.setBackgroundResource(R.drawable.text_font);
		PhotoEditorActivity.hideKeyboard(editor, editor.textEditor);

		editor.fontGrid.setVisibility(View.GONE);
		editor.colorGrid.setVisibility(View.VISIBLE);
		editor.freeColorGrid.setVisibility(View.GONE);
		editor.textColorLayout.setVisibility(View.GONE);
		editor.colorAdapter = new TextColorAdapter(editor, R.layout.c9529,
				StickerSets.textColors, editor);
		editor.colorGrid.setAdapter(editor.colorAdapter);
	}
}
