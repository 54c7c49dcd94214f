// Stand-in for the colour picker library yuku.ambilwarna (AmbilWarnaDialog). A small working
// picker built in code: a preview swatch and one slider per channel (alpha, when asked for, then
// red, green, blue), starting at the given colour. OK hands the colour on; Cancel, Back or a tap
// outside report a cancel. It has none of the library's hue/saturation box or layouts.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** Dialog in which the user picks a colour. */
public class AmbilWarnaDialog {

    /** Told the colour picked, or that the user cancelled. */
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    private final View swatch;
    /** Sliders for alpha (null without alpha), red, green and blue, each 0..255. */
    private final SeekBar[] bars = new SeekBar[4];

    public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
        this(context, color, false, listener);
    }

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
                            final OnAmbilWarnaListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad));
        String[] names = {"A", "R", "G", "B"};
        int[] values = {supportsAlpha ? Color.alpha(color) : 255,
                Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = supportsAlpha ? 0 : 1; i < 4; i++) {
            LinearLayout row = new LinearLayout(context);
            TextView label = new TextView(context);
            label.setText(names[i]);
            label.setMinWidth(pad * 2);
            row.addView(label);
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress(values[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    swatch.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            row.addView(bars[i], new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(row);
        }
        swatch.setBackgroundColor(getColor());
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok,
                        (d, which) -> listener.onOk(this, getColor()))
                .setNegativeButton(android.R.string.cancel,
                        (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    /** The colour the sliders now show; fully opaque without an alpha slider. */
    private int getColor() {
        int alpha = bars[0] == null ? 255 : bars[0].getProgress();
        return Color.argb(alpha, bars[1].getProgress(), bars[2].getProgress(),
                bars[3].getProgress());
    }

    public void show() {
        dialog.show();
    }
}
