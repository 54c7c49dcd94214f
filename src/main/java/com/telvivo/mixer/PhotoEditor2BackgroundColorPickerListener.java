package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies a picked background color to the text field and also records it in textBackgroundColor.
 * Cancel does nothing.
 */
class PhotoEditor2BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2BackgroundColorPickerListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.textBackgroundColor = color;
        activity.textEditText.setBackgroundColor(color);
    }
}
