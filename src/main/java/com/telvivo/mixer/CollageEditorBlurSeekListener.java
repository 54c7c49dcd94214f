/*
 * Blurs the collage editor's source picture when the user lets go of the seek bar, then shows the
 * result in all five preview views and in the masked view; while dragging, only the radius is
 * recorded.
 */
package com.telvivo.mixer;

import android.widget.SeekBar;

/**
 * Listener for the seek bar in the filters layout
 */
class CollageEditorBlurSeekListener implements SeekBar.OnSeekBarChangeListener {

    final PhotoCollageEditorActivity activity;

    CollageEditorBlurSeekListener(PhotoCollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.blurRadius = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing at 0 shows AppState.sourceBitmap unblurred and stores radius 1 instead of 0;
        // releasing at 12 blurs with 12.0.
        if (activity.blurRadius == 0) {
            activity.blurRadius = 1;
            activity.previewBitmap = AppState.sourceBitmap;
        } else {
            activity.previewBitmap = activity.blurBitmap(AppState.sourceBitmap, (float) activity.blurRadius);
        }
        activity.previewView1.setImageBitmap(activity.previewBitmap);
        activity.previewView2.setImageBitmap(activity.previewBitmap);
        activity.previewView3.setImageBitmap(activity.previewBitmap);
        activity.previewView4.setImageBitmap(activity.previewBitmap);
        activity.previewView5.setImageBitmap(activity.previewBitmap);
        // The mask is reapplied with the new preview, so the masked view matches the other
        // previews.
        activity.applyMaskToView(activity.maskView, activity.maskResourceId, activity.previewBitmap);
    }
}
