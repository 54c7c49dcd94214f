/*
 * On each click, removes the sticker object given at construction from the sticker view, redraws
 * the view and then closes the dialog, in that order.
 */
package com.telvivo.mixer;

import android.app.Dialog;
import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
	final PhotoEffectActivity activity;
	private final Object item;
	private final Dialog dialog;

	RemoveItemClickListener(PhotoEffectActivity activity, Object item,
			Dialog dialog) {
		this.activity = activity;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.stickerView.removeSticker(item);
		activity.stickerView.invalidate();
		dialog.dismiss();

	}

}
