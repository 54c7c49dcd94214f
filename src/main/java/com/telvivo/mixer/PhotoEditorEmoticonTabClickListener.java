package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditorEmoticonTabClickListener implements View.OnClickListener {

    final PhotoEditorActivity activity;

    PhotoEditorEmoticonTabClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sets the sticker adapter's tool to StickerSets.emoticonStickers; nothing else on the activity
        // changes.
        activity.stickerAdapter.setStickerIds(StickerSets.emoticonStickers);
    }
}
