package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the picked color to the text; cancel leaves the current color unchanged.
 */
class TextColorPickerListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PhotoEditorActivity2 activity;

    TextColorPickerListener3(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.textEditText.setTextColor(color);
    }
}
