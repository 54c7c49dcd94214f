/*
 * Clears an EditText of LetterMaskActivity and shows a toast whenever its text ends with two
 * spaces.
 */
package com.telvivo.mixer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

class SingleSpaceWatcher implements TextWatcher {
    final LetterMaskActivity activity;
    private final EditText editText;

    SingleSpaceWatcher(LetterMaskActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp = s.toString();
        // Texts of two characters or fewer return early, so the check needs three. For example, "A
        // " ends in two spaces and is cleared, while "  " alone is kept.
        if (temp.length() <= 2 || temp == null || temp.length() < 2) {
            return;
        }
        if (temp.substring(temp.length() - 2).equalsIgnoreCase("  ")) {
            Toast.makeText(activity, "Only one space allow at time", Toast.LENGTH_LONG).show();
            // Clearing the text calls this watcher again with an empty string, which returns at
            // the length check.
            editText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
