/*
 * Reports the texture behind a tapped thumbnail, using the ImageView's id as an index into
 * ThumbnailBuilder.textureIds. populateTextures fills that array before it gives the thumbnails
 * ids 0 to n-1.
 */
package com.telvivo.mixer;

import android.view.View;
import android.widget.ImageView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;

/**
 * Custom click listener for the texture layout
 */
class TextureClickListener implements View.OnClickListener {

    private final SelectionListener listener;
    private final ImageView view;

    TextureClickListener(SelectionListener listener, ImageView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        listener.onTextureChosen(ThumbnailBuilder.textureIds[view.getId()]);
    }
}
