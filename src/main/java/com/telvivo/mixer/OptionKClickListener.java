package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Tapping this option passes ToolType.festivalStickers to the activity's sticker adapter.
 */
class OptionKClickListener implements View.OnClickListener {

    final MixerActivity activity;

    OptionKClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerAdapter.setStickerIds(ToolType.festivalStickers);
    }
}
