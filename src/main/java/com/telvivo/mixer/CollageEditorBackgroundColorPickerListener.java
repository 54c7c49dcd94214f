/*
 * Handles the collage editor's colour dialog: OK stores the chosen colour on the activity and
 * paints it behind the text editor, while cancel changes nothing.
 */
package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener for the color picker for background color
 */
class CollageEditorBackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final PhotoCollageEditorActivity activity;

    CollageEditorBackgroundColorPickerListener(PhotoCollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
        // The colour is stored as well as applied, so it stays readable on the activity after the
        // dialog closes.
        activity.textBackgroundColor = selectedColor;
        activity.textEditor.setBackgroundColor(selectedColor);

    }
}
