package com.telvivo.mixer;

import android.view.View;

/**
 * Touch-blur tile of the collage home: picks a photo for the touch-blur screen.
 */
class TouchBlurClickListener implements View.OnClickListener {
    final CollageHomeActivity host;

    TouchBlurClickListener(final CollageHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        // Without storage permission, the click only asks for it.
        if (host.checkStoragePermission()) {
            host.onTouchBlurClick(v);
        }
    }
}
