/*
 * Runs when the save dialog is confirmed. It puts up a progress dialog on the activity, hands the
 * sticker view's composed bitmap to the activity's save routine, and then closes the confirm
 * dialog.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * "Yes" of the effect screen's save dialog: saves the picture as shown through EffectSaveTask.
 */
class EffectSaveConfirmClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final PhotoEffectActivity activity;

	EffectSaveConfirmClickListener(final PhotoEffectActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// EffectSaveTask dismisses activity.progressDialog when saving ends.
		activity.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
		activity.progressDialog.setTitle("Please Wait");
		activity.progressDialog.setMessage("Saving Photo In Phone...");
		activity.progressDialog.setIndeterminate(false);
		// Not cancelable, so back cannot close it; it stays up until the save finishes and closes
		// it.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();

		// The final bitmap is built here on the UI thread, so what gets saved is what was on
		// screen at the tap.
		activity.saveImageAsync(activity.stickerView.getFinalBitmap());
		dialog.dismiss();
	}
}
