/*
 * Turns the mixer's typed text into a sticker when the done tab is tapped. Empty text is refused.
 * Otherwise the field is unfocused, the done tab is highlighted, the keyboard is hidden, and the
 * field's captured bitmap is added as a DrawableSticker before the text dialog closes.
 */
package com.telvivo.mixer;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class MixerTextDoneClickListener implements View.OnClickListener {

    final MixerActivity activity;

    MixerTextDoneClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the text is empty, only a toast is shown: the dialog stays open and no sticker is
        // added.
        if(activity.textEditText.getText().toString().length()==0)
        {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        }else{
            // Focus is dropped and the keyboard hidden before the capture below, so the field is
            // captured in its unfocused state.
            activity.textEditText.setFocusableInTouchMode(false);
            activity.textEditText.setFocusable(false);
            activity.textEditText.clearFocus();
            activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
            activity.fontButton.setBackgroundResource(R.drawable.text_font);
            activity.colorButton.setBackgroundResource(R.drawable.text_font);
            activity.textureButton.setBackgroundResource(R.drawable.text_font);
            activity.alignButton.setBackgroundResource(R.drawable.text_font);
            activity.doneButton.setBackgroundResource(R.color.color_text2);

            MixerActivity.hideKeyboard(activity, activity.textEditText);

            BitmapDrawable textDrawable = new BitmapDrawable(activity.getResources(), MixerActivity.captureView(activity.textEditText));

            // The sticker is added before the text dialog is dismissed.
            activity.stickerView.addSticker(new DrawableSticker(textDrawable));
            activity.textDialog.dismiss();
        }
    }
}
