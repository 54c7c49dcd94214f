/*
 * Checks the text typed in the dialog. If the text is accepted, it closes the dialog, binds the
 * activity's views, shows the text in upper case, prepares the output file, loads both strip
 * bitmaps and hands control to processNextChar.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class TextConfirmClickListener implements View.OnClickListener {

    private final EditText editText;
    final LetterMaskActivity activity;

    TextConfirmClickListener(final LetterMaskActivity activity, final EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        // The text goes into MaskState before it is checked, so rejected input still
        // replaces the stored value.
        MaskState.text = editText.getText().toString();
        if (MaskState.text.length() == 0) {
            Toast.makeText(activity, "Please enter text ", Toast.LENGTH_LONG).show();
        } else if (MaskState.text.substring(MaskState.text.length() - 1).toString().equalsIgnoreCase(" ")) {
            Toast.makeText(activity, "Last space not allow", Toast.LENGTH_LONG).show();
        } else {
            activity.textDialog.dismiss();
            // The view lookups below are redone on every accepted confirmation, after the dialog
            // is gone.
            activity.charIndex = 0;
            activity.saveLayout = (LinearLayout) activity.findViewById(R.id.ll_save);
            activity.changeLayout = (LinearLayout) activity.findViewById(R.id.ll_change);
            activity.imageView = (PaddedImageView) activity.findViewById(R.id.image);
            activity.sampleText = (TextView) activity.findViewById(R.id.samapleText);
            activity.maskLayout = (RelativeLayout) activity.findViewById(R.id.maskLayout);
            // trimTrailingSpaces's result replaces the stored text before it is shown in upper case.
            MaskState.text = LetterMaskActivity.trimTrailingSpaces(MaskState.text);
            activity.sampleText.setText(MaskState.text.toUpperCase());
            activity.prepareOutputFile();
            // Both strips decode the same drawable in separate calls rather than sharing one
            // reference.
            activity.photoStrip = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);
            activity.outlineStrip = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);

            // Called last, after the index, views, text, output file and strips have been set.
            activity.processNextChar();
        }
    }
}
