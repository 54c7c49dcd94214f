package com.telvivo.mixer;

import android.view.View;

/**
 * PIP tile of the collage home: picks a photo for the PIP frames.
 */
class PipClickListener implements View.OnClickListener {
    final CollageHomeActivity host;

    PipClickListener(final CollageHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        // Without storage permission, the click only asks for it.
        if (host.checkStoragePermission()) {
            host.onClickNewPIPStyle(v);
        }
    }
}
