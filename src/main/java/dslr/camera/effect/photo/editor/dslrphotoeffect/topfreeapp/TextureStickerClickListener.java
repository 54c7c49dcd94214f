package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;
import android.widget.ImageView;

class TextureStickerClickListener implements View.OnClickListener {
    final TextureStickerAdapter adapter;
    private final ImageView imageView;

    TextureStickerClickListener(TextureStickerAdapter textureStickerAdapter, ImageView imageView) {
        this.adapter = textureStickerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Reads the id at click time, which holds the stickerIds entry set in getView.
        this.adapter.listener.onRotationChanged(this.imageView.getId());
    }
}
