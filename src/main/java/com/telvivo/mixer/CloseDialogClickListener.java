/*
 * On each click, dismisses the dialog passed to its constructor, whichever view was clicked, and
 * changes nothing else.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;
	private final Dialog dialog;

	CloseDialogClickListener(PhotoEffectActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
