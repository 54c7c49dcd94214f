/*
 * Applies the colour picked in the AmbilWarna dialog to the mixer's text field background and
 * stores it in textBackgroundColor. Cancelling the dialog leaves both untouched.
 */
package com.telvivo.mixer;

class MixerBackgroundColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

    final MixerActivity activity;

    MixerBackgroundColorPickerListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog) {

    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog, int color) {
        activity.textBackgroundColor = color;
        activity.textEditText.setBackgroundColor(color);
    }
}
