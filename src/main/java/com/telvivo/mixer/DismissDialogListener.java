/*
 * Click handler that only dismisses its dialog; the stored activity reference is never read here.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final PhotoCollageActivity	photoCollageActivity;
	private final Dialog		dialog;

	DismissDialogListener(final PhotoCollageActivity activity,
			final Dialog dialog) {
		this.photoCollageActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		this.dialog.dismiss();
	}

}
