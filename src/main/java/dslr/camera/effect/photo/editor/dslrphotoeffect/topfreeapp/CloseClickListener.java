/*
 * Click handler that finishes the HomeActivity it was built with, closing that screen on each
 * click.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final HomeActivity host;

    CloseClickListener(final HomeActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        host.finish();
    }
}
