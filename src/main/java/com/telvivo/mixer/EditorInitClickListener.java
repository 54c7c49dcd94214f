/*
 * Closes the text dialog of LetterMaskActivity and starts building the name mask: it resets the
 * text and character index, binds the layout views, prepares the output file, loads both strip
 * bitmaps and then processes characters.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class EditorInitClickListener implements View.OnClickListener {
    final LetterMaskActivity activity;

    EditorInitClickListener(LetterMaskActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"DefaultLocale"})
    @Override
    public void onClick(View v) {
        activity.textDialog.dismiss();
        MaskState.text = "Text";
        // Restarting at 0 makes processNextChar begin again from the first character.
        activity.charIndex = 0;
        activity.saveLayout = activity.findViewById(R.id.ll_save);
        activity.changeLayout = activity.findViewById(R.id.ll_change);
        activity.imageView = activity.findViewById(R.id.image);
        activity.sampleText = activity.findViewById(R.id.samapleText);
        activity.maskLayout = activity.findViewById(R.id.maskLayout);
        // The sample view shows the uppercase form, so "Text" appears as "TEXT".
        activity.sampleText.setText(MaskState.text.toUpperCase());
        activity.prepareOutputFile();
        activity.photoStrip = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);
        activity.outlineStrip = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);
        // Called last so that the views, the output file and both strips are already set when it
        // runs.
        activity.processNextChar();
    }
}
