/*
 * Finishes text entry in the collage text dialog. Empty text only shows a toast and keeps the
 * dialog open. Otherwise the editor gives up focus, the tool buttons show the done state and the
 * keyboard hides. A snapshot of the editor is then added to the sticker view as a new
 * DrawableSticker, and the dialog closes.
 */
package com.telvivo.mixer;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class PhotoCollageTextDoneClickListener implements View.OnClickListener {

	final PhotoCollageActivity	photoCollageActivity;

	PhotoCollageTextDoneClickListener(final PhotoCollageActivity activity) {
		this.photoCollageActivity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The check is on raw string length, so text made only of spaces passes.
		if (this.photoCollageActivity.textEditor.getText().toString().length() == 0) {
			Toast.makeText(this.photoCollageActivity,
					"Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// With focusability turned off, the editor stops taking input once the text is
			// committed.
			this.photoCollageActivity.textEditor.setFocusableInTouchMode(false);
			this.photoCollageActivity.textEditor.setFocusable(false);
			this.photoCollageActivity.textEditor.clearFocus();
			// The five tool buttons revert to text_font and only the done button gets color_text2.
			this.photoCollageActivity.keyboardButton
					.setBackgroundResource(R.drawable.text_font);
			this.photoCollageActivity.fontButton
					.setBackgroundResource(R.drawable.text_font);
			this.photoCollageActivity.colorButton
					.setBackgroundResource(R.drawable.text_font);
			this.photoCollageActivity.textureButton
					.setBackgroundResource(R.drawable.text_font);
			this.photoCollageActivity.alignmentButton
					.setBackgroundResource(R.drawable.text_font);
			this.photoCollageActivity.textDoneButton
					.setBackgroundResource(R.color.color_text2);
			PhotoCollageActivity.hideKeyboard(this.photoCollageActivity,
					this.photoCollageActivity.textEditor);
			// captureView renders the editor into a bitmap, so later edits to the editor do not
			// change the sticker.
			final BitmapDrawable textDrawable = new BitmapDrawable(
					this.photoCollageActivity.getResources(),
					PhotoCollageActivity
							.captureView(this.photoCollageActivity.textEditor));
			this.photoCollageActivity.stickerView
					.addSticker(new DrawableSticker(
							textDrawable));
			// The dialog is dismissed only after the sticker has been added.
			this.photoCollageActivity.textDialog.dismiss();
		}
	}

}
