/*
 * Click handler that closes the dialog passed at construction, whichever view it is attached to.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

	/**
	 * Must be non-null by the time a click arrives.
	 */
	private final Dialog dialog;
	final PreviewActivity preview;
	DialogDismissClickListener(PreviewActivity preview, Dialog d) {
		this.preview = preview;
		dialog=d;

	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}
}
