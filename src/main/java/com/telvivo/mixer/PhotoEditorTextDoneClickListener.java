/*
 * Finishes text entry in the first editor. Empty text only brings a Please Add Text toast.
 * Otherwise the edit box stops taking focus, the done tab is highlighted and the keyboard is
 * hidden. The box is then captured as a bitmap and added to the sticker view as a DrawableSticker
 * before textDialog is dismissed.
 */
package com.telvivo.mixer;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class PhotoEditorTextDoneClickListener implements View.OnClickListener
{
	final PhotoEditorActivity editor;

	PhotoEditorTextDoneClickListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	@Override
	public void onClick(View v)
	{
		// Only a zero-length text is rejected, so text made only of spaces is still turned into a
		// sticker.
		if (editor.textEditor.getText().toString().length() == 0)
			Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT)
					.show();
		else
		{
			// Focus is turned off for both touch and non-touch modes and then cleared from the
			// box.
			editor.textEditor.setFocusableInTouchMode(false);
			editor.textEditor.setFocusable(false);
			editor.textEditor.clearFocus();

			editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
			editor.fontButton.setBackgroundResource(R.drawable.text_font);
			editor.colorButton.setBackgroundResource(R.drawable.text_font);
			editor.textureButton.setBackgroundResource(R.drawable.text_font);
			editor.alignButton.setBackgroundResource(R.drawable.text_font);
			editor.doneButton.setBackgroundResource(R.color.color_text2);
			PhotoEditorActivity.hideKeyboard(editor, editor.textEditor);

			// The captured bitmap is wrapped in a BitmapDrawable with the activity's resources so
			// that it can back a DrawableSticker.
			BitmapDrawable textDrawable = new BitmapDrawable(
					editor.getResources(),
					PhotoEditorActivity.captureView(editor.textEditor));
			editor.stickerView.addSticker(new DrawableSticker(textDrawable));
			editor.textDialog.dismiss();
		}
	}
}
