package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the save question and unlocks the sticker view that the save locked.
 */
class MixerSaveCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final MixerActivity activity;
    MixerSaveCancelClickListener(final MixerActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.stickerView.setLocked(false);
        dialog.dismiss();
    }
}
