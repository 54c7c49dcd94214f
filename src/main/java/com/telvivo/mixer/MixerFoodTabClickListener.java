package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Tapping this option passes ToolType.foodStickers to the activity's sticker adapter.
 */
class MixerFoodTabClickListener implements View.OnClickListener {

    final MixerActivity activity;


    MixerFoodTabClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerAdapter.setStickerIds(ToolType.foodStickers);
    }
}
