package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * Switches the sticker adapter to the text tool; PhotoEditor2EmojiTabClickListener does the same for
 * StickerSets.emojiStickers.
 */
class TextToolClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    TextToolClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerAdapter.setStickerIds(StickerSets.emojiStickers);
    }
}
