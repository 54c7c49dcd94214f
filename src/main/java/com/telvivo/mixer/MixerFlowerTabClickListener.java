package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Tapping this option passes ToolType.flowerStickers to the activity's sticker adapter.
 */
class MixerFlowerTabClickListener implements View.OnClickListener {

    final MixerActivity activity;

    MixerFlowerTabClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerAdapter.setStickerIds(ToolType.flowerStickers);
    }
}
