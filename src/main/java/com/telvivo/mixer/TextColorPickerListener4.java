package com.telvivo.mixer;

class TextColorPickerListener4 implements yuku.ambilwarna.i {

    final MixerActivity activity;
    
    TextColorPickerListener4(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog) {

    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog, int color) {
        activity.textEditText.setTextColor(color);
    }
}
