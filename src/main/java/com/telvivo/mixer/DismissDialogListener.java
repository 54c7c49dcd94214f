package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final PhotoCollageActivity	photoCollageActivity;
	private final Dialog		dialog;

	DismissDialogListener(final PhotoCollageActivity splashActivity,
			final Dialog dialog) {
		this.photoCollageActivity = splashActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View paramView) {
		// Closes only the given dialog; the activity stays open.
		this.dialog.dismiss();
	}

}
