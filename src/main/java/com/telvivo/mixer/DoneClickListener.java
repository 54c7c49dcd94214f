package com.telvivo.mixer;

import android.content.Intent;
import android.view.View;

/**
 * The chooser's done button: opens PhotoEffectActivity with the chosen frame, the chooser's own
 * mode and the blurred photo behind.
 */
class DoneClickListener implements View.OnClickListener {
	final StyleChooserActivity picker;

	DoneClickListener(final StyleChooserActivity picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		// The editor's background: the picked photo, blurred as its blur bar (25) starts.
		PhotoEffectActivity.sharedBitmap = ImageEffects.applyBlur(picker, AppState.image, 25);
		Intent intent = new Intent(picker, PhotoEffectActivity.class);
		intent.putExtra("SelectedFrame", StyleChooserActivity.selectedIndex);
		intent.putExtra("isPIPStyle", picker.pipStyle);
		intent.putExtra("pipView", picker.pipView);
		picker.startActivity(intent);
	}
}
