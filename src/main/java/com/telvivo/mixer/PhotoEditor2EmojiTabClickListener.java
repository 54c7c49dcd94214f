package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * Switches the sticker adapter to the sticker tool; TextToolClickListener does the same for
 * ToolType.emojiStickers.
 */
class PhotoEditor2EmojiTabClickListener implements View.OnClickListener {
    final PhotoEditorActivity2 activity;

    PhotoEditor2EmojiTabClickListener(PhotoEditorActivity2 photoTextActivity) {
        this.activity = photoTextActivity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerAdapter.setStickerIds(ToolType.emojiStickers);
    }
}
