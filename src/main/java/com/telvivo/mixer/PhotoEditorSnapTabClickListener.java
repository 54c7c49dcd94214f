package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class PhotoEditorSnapTabClickListener implements View.OnClickListener {

    final PhotoEditorActivity activity;

    PhotoEditorSnapTabClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sets the sticker adapter's tool to StickerSets.snapStickers; nothing else on the activity
        // changes.
        activity.stickerAdapter.setStickerIds(StickerSets.snapStickers);
    }
}
