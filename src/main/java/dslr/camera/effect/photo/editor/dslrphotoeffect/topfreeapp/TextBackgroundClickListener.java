package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;
import android.widget.ImageView;

class TextBackgroundClickListener implements View.OnClickListener {
    final TextBackgroundAdapter adapter;
    private final ImageView imageView;

    TextBackgroundClickListener(TextBackgroundAdapter textureStickerAdapter, ImageView imageView) {
        this.adapter = textureStickerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Reads the id at click time, which holds the colors entry set in getView.
        this.adapter.listener.onTextBackgroundChosen(this.imageView.getId());
    }
}
