package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * Switches the sticker adapter to the sticker tool; TextToolClickListener does the same for
 * StickerSets.emojiStickers.
 */
class PhotoEditor2EmojiTabClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2EmojiTabClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerAdapter.setStickerIds(StickerSets.emojiStickers);
    }
}
