/*
 * Advances the editor's text alignment one step per click and keeps the current step in the
 * editor's shared textAlignmentMode field. Each click updates the text view's gravity and the
 * align button's icon to match, and highlights the align button as the active tool.
 */
package com.telvivo.mixer;

import android.view.Gravity;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class TextAlignCycleClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	TextAlignCycleClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		// Same highlight scheme as the keyboard listener: the other buttons get text_font, and
		// only the align button gets color_text2.
		editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
		editor.fontButton.setBackgroundResource(R.drawable.text_font);
		editor.colorButton.setBackgroundResource(R.drawable.text_font);
		editor.textureButton.setBackgroundResource(R.drawable.text_font);
		editor.alignButton.setBackgroundResource(R.color.color_text2);
		editor.doneButton.setBackgroundResource(R.drawable.text_font);
		// Cycles the text alignment: center -> left -> right -> center.
		if (editor.textAlignmentMode == 1)
		{
			editor.textAlignmentMode = 2;
			editor.textEditor.setGravity(Gravity.LEFT);
			editor.alignButton.setImageResource(R.drawable.text_font_3);
		}
		else if (editor.textAlignmentMode == 2)
		{
			editor.textAlignmentMode = 3;
			editor.textEditor.setGravity(Gravity.RIGHT);
			editor.alignButton.setImageResource(R.drawable.text_font_4);
		}
		else if (editor.textAlignmentMode == 3)
		{
			// A textAlignmentMode other than 1, 2 or 3 matches no branch, so the click leaves the
			// alignment and icon unchanged.
			editor.textAlignmentMode = 1;
			editor.textEditor.setGravity(Gravity.CENTER);
			editor.alignButton.setImageResource(R.drawable.text_font_2);
		}
	}
}
