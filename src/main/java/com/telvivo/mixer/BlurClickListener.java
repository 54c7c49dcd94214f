package com.telvivo.mixer;

import android.view.View;

/**
 * Blur tile of the collage home: picks a photo for the plain frames.
 */
class BlurClickListener implements View.OnClickListener {
    final CollageHomeActivity host;

    BlurClickListener(final CollageHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        // Without storage permission, the click only asks for it.
        if (host.checkStoragePermission()) {
            host.onFilter(v);
        }
    }
}
