/*
 * Finishes text entry in the editor's text dialog. Empty text shows a toast and returns early,
 * keeping the dialog open. Otherwise the field gives up focus, the done button is highlighted and
 * the keyboard hides. The field is then captured as a bitmap and added as a DrawableSticker before
 * the dialog closes.
 */
package com.telvivo.mixer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class PhotoEditor2TextDoneClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2TextDoneClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onClick(View v) {
        // Only an empty string is rejected; text made only of spaces passes.
        if (activity.textEditText.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.textEditText.setFocusableInTouchMode(false);
        activity.textEditText.setFocusable(false);
        activity.textEditText.clearFocus();
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.doneButton.setBackgroundResource(R.color.color_text2);
        PhotoEditorActivity2.hideKeyboard(activity, activity.textEditText);
        // The sticker holds this snapshot, so later edits to the field do not change it.
        Bitmap drawingCache = PhotoEditorActivity2.captureView(activity.textEditText);
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), drawingCache);
        activity.stickerView.addSticker(new DrawableSticker(drawable));
        // The dialog is dismissed only after the sticker has been added.
        activity.textDialog.dismiss();
    }
}
