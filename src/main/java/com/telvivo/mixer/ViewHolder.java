/*
 * Keeps the image view of one ImageAdapter row, plus its adapter.
 */
package com.telvivo.mixer;

import android.widget.ImageView;

class ViewHolder {
    final ImageAdapter owner;
    public ImageView imageView;

    ViewHolder(final ImageAdapter owner) {
        this.owner = owner;
    }
}
