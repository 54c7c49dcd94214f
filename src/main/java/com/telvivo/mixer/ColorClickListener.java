package com.telvivo.mixer;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;

/**
 * Custom click listener for the color layout
 */
class ColorClickListener implements View.OnClickListener {

    private final SelectionListener listener;
    private final ImageView view;

    ColorClickListener(SelectionListener listener, ImageView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Parses the hex string again at click time and passes the int color to onColorChosen; the
        // view id must be its index in colorHexes.
        listener.onColorChosen(Color.parseColor(ThumbnailBuilder.colorHexes[view.getId()]));
    }
}
