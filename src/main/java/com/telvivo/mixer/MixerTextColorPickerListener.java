/*
 * Routes the colour chosen in an AmbilWarnaDialog to MixerActivity's text field, changing only its
 * text colour.
 */
package com.telvivo.mixer;

class MixerTextColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

    final MixerActivity activity;
    
    MixerTextColorPickerListener(final MixerActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling does nothing, so the field keeps its current colour.
     */
    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog) {

    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog, int color) {
        activity.textEditText.setTextColor(color);
    }
}
