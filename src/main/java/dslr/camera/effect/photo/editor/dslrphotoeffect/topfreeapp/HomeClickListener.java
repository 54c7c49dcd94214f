/*
 * Click handler that starts PhotoEditor with task-clearing flags and then finishes the
 * HomeActivity it came from.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeActivity host;

    HomeClickListener(final HomeActivity host) {
        this.host = host;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(host.getApplicationContext(), PhotoEditor.class);
        // setFlags replaces any earlier flags, while the next line's addFlags ORs CLEAR_TOP in, so
        // these two calls must stay in this order.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(intent);
        host.finish();
    }
}
