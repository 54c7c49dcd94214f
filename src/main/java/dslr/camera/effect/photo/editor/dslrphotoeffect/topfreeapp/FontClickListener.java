/*
 * Click handler for a font row: on a tap it passes the row's tag, which FontAdapter set to the
 * font's asset path, to the adapter's listener through onFontChosen.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener {
    final FontAdapter adapter;
    private final TextView textView;

    FontClickListener(FontAdapter fontAdapter, TextView textView) {
        this.adapter = fontAdapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onFontChosen(this.textView.getTag());
    }
}
