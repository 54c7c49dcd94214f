package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener for the color picker for text color
 */
class CollageEditorTextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final PhotoCollageEditorActivity activity;

    CollageEditorTextColorPickerListener(PhotoCollageEditorActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling leaves the text color as it was.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
        // Only the text color changes; textBackgroundColor is untouched.
        activity.textEditor.setTextColor(selectedColor);
    }
}
