/*
 * Makes the mixer's keyboard tab button show or hide the soft keyboard. It first marks this tab as
 * selected and resets the other five tab buttons.
 */
package com.telvivo.mixer;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class MixerKeyboardToggleClickListener implements View.OnClickListener {

    final MixerActivity activity;

    MixerKeyboardToggleClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.color.color_text2);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state: it shows it when hidden and hides it when
        // shown. The other tabs instead call hideKeyboard.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
