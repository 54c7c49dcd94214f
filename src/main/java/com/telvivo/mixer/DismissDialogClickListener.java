/*
 * On every click, closes the dialog supplied at construction, no matter which view fired the
 * click.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;
	private final Dialog dialog;

	DismissDialogClickListener(PhotoEffectActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
