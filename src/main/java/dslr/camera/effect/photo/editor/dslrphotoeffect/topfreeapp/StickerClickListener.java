/*
 * Tap handler for a sticker cell: it reads the cell's view id, which StickerAdapter set to the
 * drawable resource id, and passes it to the adapter's listener through onStickerChosen.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;
import android.widget.ImageView;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    private final ImageView imageView;

    StickerClickListener(StickerAdapter stickerAdapter, ImageView imageView) {
        this.adapter = stickerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onStickerChosen(this.imageView.getId());
    }
}
