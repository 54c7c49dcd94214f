/*
 * Switches the text editor to its keyboard tab on click. It highlights the keyboard button, resets
 * the other five tab buttons and toggles the soft keyboard. Unlike the font tab, it leaves the
 * grids and panels as they are.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * Custom click listener to toggle the keyboard visibility
 */
class KeyboardToggleListener implements View.OnClickListener {

    final PhotoCollageEditorActivity activity;

    KeyboardToggleListener(PhotoCollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardButton.setBackgroundResource(R.color.color_text2);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and otherwise tries to hide it with
        // the second flag, so tapping this tab again can close the keyboard rather than open it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
