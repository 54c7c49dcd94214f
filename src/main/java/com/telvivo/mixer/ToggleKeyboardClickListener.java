/*
 * Marks the keyboard button as the active text tool and resets the other five buttons to the plain
 * text_font background. It then asks the input method manager to toggle the soft keyboard.
 */
package com.telvivo.mixer;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class ToggleKeyboardClickListener implements View.OnClickListener{
	final PhotoEffectActivity activity;
	ToggleKeyboardClickListener(PhotoEffectActivity activity){
		this.activity =activity;
	}
	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.color.color_text2);
		activity.fontButton.setBackgroundResource(R.drawable.text_font);
        
		activity.colorButton.setBackgroundResource(R.drawable.text_font);
		activity.textureButton.setBackgroundResource(R.drawable.text_font);
		
		
		 
		activity.alignButton.setBackgroundResource(R.drawable.text_font);
		
		
		activity.doneButton.setBackgroundResource(R.drawable.text_font);
		
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Service.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, using
		// SHOW_FORCED or HIDE_IMPLICIT_ONLY for that step.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

}
