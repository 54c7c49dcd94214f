package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Tapping this option passes ToolType.emojiStickers to the activity's sticker adapter.
 */
class MixerEmojiTabClickListener implements View.OnClickListener {

    final MixerActivity activity;

    MixerEmojiTabClickListener(final MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerAdapter.setStickerIds(ToolType.emojiStickers);
    }
}
