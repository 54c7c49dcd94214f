package com.telvivo.mixer;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * Opens the image picker again, so the user can change the photo shown through the letters. The
 * chosen image comes back to the activity with request code 300.
 */
class ChangeClickListener implements View.OnClickListener {
    final LetterMaskActivity activity;

    ChangeClickListener(LetterMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // ACTION_OPEN_DOCUMENT needs API 19, so older devices use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 300);
    }
}
