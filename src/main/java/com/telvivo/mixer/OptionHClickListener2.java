package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Tapping this option passes ToolType.comicStickers to the activity's sticker adapter.
 */
class OptionHClickListener2 implements View.OnClickListener {

    final MixerActivity activity;

    OptionHClickListener2(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerAdapter.setStickerIds(ToolType.comicStickers);
    }
}
