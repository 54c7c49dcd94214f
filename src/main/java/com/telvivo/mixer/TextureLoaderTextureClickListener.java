/*
 * Passes a tapped texture thumbnail to the SelectionListener as a resource id, looked up in
 * TextureLoader.textureResIds by the thumbnail's view id.
 */
package com.telvivo.mixer;

import android.view.View;
import android.widget.ImageView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;

class TextureLoaderTextureClickListener implements View.OnClickListener {
    private final SelectionListener listener;
    private final ImageView imageView;

    TextureLoaderTextureClickListener(SelectionListener listener, ImageView imageView) {
        this.listener = listener;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The index is the stored ImageView's id, not v's, so that id must lie within
        // textureResIds.
        this.listener.onTextureChosen(TextureLoader.textureResIds[imageView.getId()]);
    }
}
