package com.telvivo.mixer;

import android.view.View;

/**
 * Color tile of the collage home: picks a photo for the tintable frames.
 */
class ColorTileClickListener implements View.OnClickListener {
    final CollageHomeActivity host;

    ColorTileClickListener(final CollageHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        // Without storage permission, the click only asks for it.
        if (host.checkStoragePermission()) {
            host.onColorTileClick(v);
        }
    }
}
