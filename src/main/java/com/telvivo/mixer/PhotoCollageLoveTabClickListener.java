package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.ToolType;

/**
 * In PhotoCollageActivity, tapping this option passes ToolType.loveStickers to the sticker adapter.
 */
class PhotoCollageLoveTabClickListener implements View.OnClickListener {

    final PhotoCollageActivity activity;

    PhotoCollageLoveTabClickListener(final PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerAdapter.setStickerIds(ToolType.loveStickers);
    }
}
