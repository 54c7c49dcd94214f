/*
 * Applies the color picked in the AmbilWarna dialog to the editor's text; cancelling leaves the
 * current color in place.
 */
package com.telvivo.mixer;

import yuku.ambilwarna.AmbilWarnaDialog;

class PhotoEditor2TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2TextColorPickerListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // color is the packed ARGB int from the dialog.
        activity.textEditText.setTextColor(color);
    }
}
