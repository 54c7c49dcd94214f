/*
 * On each click, ends the activity and then dismisses the given dialog; finish() only asks the
 * system to close the activity, so the dismiss still runs.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class FinishAndDismissClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;
	private final Dialog dialog;

	FinishAndDismissClickListener(PhotoEffectActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		dialog.dismiss();
	}

}
