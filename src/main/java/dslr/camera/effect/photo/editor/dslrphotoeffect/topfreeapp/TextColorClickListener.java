package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;
import android.widget.ImageView;

class TextColorClickListener implements View.OnClickListener {
    final TextColorAdapter adapter;
    private final ImageView imageView;

    TextColorClickListener(TextColorAdapter colorStickerAdapter, ImageView imageView) {
        this.adapter = colorStickerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Reads the id at click time, which holds the colors entry set in getView.
        this.adapter.listener.onTextColorChosen(this.imageView.getId());
    }
}
