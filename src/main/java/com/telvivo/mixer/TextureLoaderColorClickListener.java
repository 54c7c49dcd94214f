package com.telvivo.mixer;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;

class TextureLoaderColorClickListener implements View.OnClickListener {
    private final SelectionListener listener;
    private final ImageView imageView;

    TextureLoaderColorClickListener(SelectionListener listener, ImageView imageView) {
        this.listener = listener;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The view ID indexes TextureLoader.colorHexes, which populateColors fills. The hex is
        // parsed to an ARGB int before onColorChosen gets it.
        this.listener.onColorChosen(Color.parseColor(TextureLoader.colorHexes[imageView.getId()]));
    }
}
