/*
 * Handles the keyboard button of the editor text dialog. It marks that button as the selected tab
 * and toggles the soft keyboard through InputMethodManager.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class PhotoEditor2KeyboardToggleClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2KeyboardToggleClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard button takes color_text2, while the other tab buttons and done revert to
        // text_font.
        activity.keyboardButton.setBackgroundResource(R.color.color_text2);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown if hidden and hidden if shown. Unlike the other tab handlers, this
        // one leaves the panels' visibility untouched.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
