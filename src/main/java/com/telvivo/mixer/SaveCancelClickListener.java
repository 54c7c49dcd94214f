/*
 * Dismisses the Dialog passed to its constructor each time the view it is attached to is clicked.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class SaveCancelClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;
	/**
	 * This is the dialog that the click dismisses. It is set once and never replaced.
	 */
	private final Dialog dialog;

	SaveCancelClickListener(PhotoEffectActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Nothing is saved; only the dialog closes.
		dialog.dismiss();
	}

}
