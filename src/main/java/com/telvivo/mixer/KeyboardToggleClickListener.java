/*
 * Marks the keyboard button as the active tool and resets the other five toolbar buttons to their
 * plain background. It then toggles the soft keyboard on or off through the system input method
 * service.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class KeyboardToggleClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	KeyboardToggleClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		editor.keyboardButton.setBackgroundResource(R.color.color_text2);
		editor.fontButton.setBackgroundResource(R.drawable.text_font);
		editor.colorButton.setBackgroundResource(R.drawable.text_font);
		editor.textureButton.setBackgroundResource(R.drawable.text_font);
		editor.alignButton.setBackgroundResource(R.drawable.text_font);
		editor.doneButton.setBackgroundResource(R.drawable.text_font);
		InputMethodManager imm = (InputMethodManager) editor
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps a keyboard shown by this toggle up until it is hidden explicitly.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
