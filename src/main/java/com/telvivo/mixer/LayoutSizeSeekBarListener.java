/*
 * Lets a seek bar choose how many extra square preview layers, from 0 to 4, appear along with the
 * photo. While the user drags, the progress is only stored in activity.maxStickers; the views are
 * shown, hidden and resized only when the touch ends. For a count n, previewView2 onward are made
 * visible in order, and the rest are hidden. Their sides split the range from 100% to 50% of
 * screenWidth into n+1 equal steps. photoView and textLayer are always set to half the screen
 * width. A stored value outside 0 to 4 leaves every view as it was.
 */
package com.telvivo.mixer;

import android.view.View;
import android.widget.SeekBar;

/**
 * Listener for the seek bar in the layout size adjustment layout
 */
class LayoutSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PhotoCollageEditorActivity activity;

    LayoutSizeSeekBarListener(PhotoCollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the count is stored here, so a programmatic setProgress is recorded but not laid
        // out until a later touch ends.
        activity.maxStickers = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Zero layers: every preview is hidden and only the photo and text layer remain, each half
        // the screen width, e.g. 540 for a screenWidth of 1080.
        if (activity.maxStickers == 0) {
            activity.previewView2.setVisibility(View.GONE);
            activity.previewView3.setVisibility(View.GONE);
            activity.previewView4.setVisibility(View.GONE);
            activity.previewView5.setVisibility(View.GONE);
            activity.photoView.setVisibility(View.VISIBLE);
            // The params are fetched and edited in place with no setLayoutParams or requestLayout
            // call here, so the new sizes take effect at the views' next layout pass.
            activity.photoParams = activity.photoView.getLayoutParams();
            // Multiplying before dividing keeps integer precision: 1080 * 50 / 100 is 540, while
            // 50 / 100 first would give 0.
            activity.photoParams.height = activity.screenWidth * 50 / 100;
            activity.photoParams.width = activity.screenWidth * 50 / 100;
            // In every branch the text layer gets the same size as the photo, so the two always
            // stay equal.
            activity.textLayerParams = activity.textLayer.getLayoutParams();
            activity.textLayerParams.height = activity.screenWidth * 50 / 100;
            activity.textLayerParams.width = activity.screenWidth * 50 / 100;
        } else if (activity.maxStickers == 1) {
            activity.previewView2.setVisibility(View.VISIBLE);
            activity.previewView3.setVisibility(View.GONE);
            activity.previewView4.setVisibility(View.GONE);
            activity.previewView5.setVisibility(View.GONE);

            activity.photoView.setVisibility(View.VISIBLE);

            // Only visible previews are resized; hidden ones keep their last sizes until a larger
            // count sets them again.
            activity.previewParams2 = activity.previewView2.getLayoutParams();
            activity.previewParams2.height = activity.screenWidth * 75 / 100;
            activity.previewParams2.width = activity.screenWidth * 75 / 100;

            activity.photoParams = activity.photoView.getLayoutParams();
            activity.photoParams.height = activity.screenWidth * 50 / 100;
            activity.photoParams.width = activity.screenWidth * 50 / 100;
            activity.textLayerParams = activity.textLayer.getLayoutParams();
            activity.textLayerParams.height = activity.screenWidth * 50 / 100;
            activity.textLayerParams.width = activity.screenWidth * 50 / 100;
        } else if (activity.maxStickers == 2) {
            activity.previewView2.setVisibility(View.VISIBLE);
            activity.previewView3.setVisibility(View.VISIBLE);
            activity.previewView4.setVisibility(View.GONE);
            activity.previewView5.setVisibility(View.GONE);

            activity.photoView.setVisibility(View.VISIBLE);

            activity.previewParams2 = activity.previewView2.getLayoutParams();
            activity.previewParams2.height = (int) (activity.screenWidth * 83.33 / 100.0);
            activity.previewParams2.width = (int) (activity.screenWidth * 83.33 / 100.0);

            activity.previewParams3 = activity.previewView3.getLayoutParams();
            activity.previewParams3.height = (int) (activity.screenWidth * 66.66 / 100.0);
            activity.previewParams3.width = (int) (activity.screenWidth * 66.66 / 100.0);

            activity.photoParams = activity.photoView.getLayoutParams();
            activity.photoParams.height = activity.screenWidth * 50 / 100;
            activity.photoParams.width = activity.screenWidth * 50 / 100;
            activity.textLayerParams = activity.textLayer.getLayoutParams();
            activity.textLayerParams.height = activity.screenWidth * 50 / 100;
            activity.textLayerParams.width = activity.screenWidth * 50 / 100;
        } else if (activity.maxStickers == 3) {
            activity.previewView2.setVisibility(View.VISIBLE);
            activity.previewView3.setVisibility(View.VISIBLE);
            activity.previewView4.setVisibility(View.VISIBLE);
            activity.previewView5.setVisibility(View.GONE);

            activity.photoView.setVisibility(View.VISIBLE);

            activity.previewParams2 = activity.previewView2.getLayoutParams();
            activity.previewParams2.height = (int) (activity.screenWidth * 87.5 / 100.0);
            activity.previewParams2.width = (int) (activity.screenWidth * 87.5 / 100.0);

            activity.previewParams3 = activity.previewView3.getLayoutParams();
            // 75% is whole, so integer math gives the same result as the double form used for its
            // neighbours.
            activity.previewParams3.height = activity.screenWidth * 75 / 100;
            activity.previewParams3.width = activity.screenWidth * 75 / 100;

            activity.previewParams4 = activity.previewView4.getLayoutParams();
            activity.previewParams4.height = (int) (activity.screenWidth * 62.5 / 100.0);
            activity.previewParams4.width = (int) (activity.screenWidth * 62.5 / 100.0);

            activity.photoParams = activity.photoView.getLayoutParams();
            activity.photoParams.height = activity.screenWidth * 50 / 100;
            activity.photoParams.width = activity.screenWidth * 50 / 100;
            activity.textLayerParams = activity.textLayer.getLayoutParams();
            activity.textLayerParams.height = activity.screenWidth * 50 / 100;
            activity.textLayerParams.width = activity.screenWidth * 50 / 100;
        } else if (activity.maxStickers == 4) {
            activity.previewView2.setVisibility(View.VISIBLE);
            activity.previewView3.setVisibility(View.VISIBLE);
            activity.previewView4.setVisibility(View.VISIBLE);
            activity.previewView5.setVisibility(View.VISIBLE);

            activity.photoView.setVisibility(View.VISIBLE);

            activity.previewParams2 = activity.previewView2.getLayoutParams();
            activity.previewParams2.height = activity.screenWidth * 90 / 100;
            activity.previewParams2.width = activity.screenWidth * 90 / 100;

            activity.previewParams3 = activity.previewView3.getLayoutParams();
            activity.previewParams3.height = activity.screenWidth * 80 / 100;
            activity.previewParams3.width = activity.screenWidth * 80 / 100;

            activity.previewParams4 = activity.previewView4.getLayoutParams();
            activity.previewParams4.height = activity.screenWidth * 70 / 100;
            activity.previewParams4.width = activity.screenWidth * 70 / 100;

            activity.previewParams5 = activity.previewView5.getLayoutParams();
            activity.previewParams5.height = activity.screenWidth * 60 / 100;
            activity.previewParams5.width = activity.screenWidth * 60 / 100;

            activity.photoParams = activity.photoView.getLayoutParams();
            activity.photoParams.height = activity.screenWidth * 50 / 100;
            activity.photoParams.width = activity.screenWidth * 50 / 100;
            activity.textLayerParams = activity.textLayer.getLayoutParams();
            activity.textLayerParams.height = activity.screenWidth * 50 / 100;
            activity.textLayerParams.width = activity.screenWidth * 50 / 100;
        }
    }
}
