/*
 * Handles taps in the style grid by recording the tapped index, then showing the matching frame
 * bitmap in the preview. A plain frame is shown as is, and a color frame is tinted with the static
 * filter color.
 */
package com.telvivo.mixer;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class PatternItemClickListener implements AdapterView.OnItemClickListener {
	final StyleChooserActivity	picker;

	PatternItemClickListener(final StyleChooserActivity picker) {
		this.picker = picker;
	}

	@Override
	public void onItemClick(final AdapterView parent,
			final View view, final int position, final long id) {
		// The index must be stored first, because both branches read the static
		// StyleChooserActivity.selectedIndex rather than position.
		this.picker.setSelectedIndex(position);
		// Only pipView 1 without pipStyle uses the untinted plainFrames array. The index must be
		// valid for whichever frame array is chosen.
		if (this.picker.pipView == 1 && !this.picker.pipStyle) {
			this.picker.selectedImage.setImageBitmap(BitmapFactory.decodeResource(
					this.picker.getResources(),
					StyleFrames.plainFrames[StyleChooserActivity.selectedIndex]));
		} else {
			this.picker.selectedImage.setImageBitmap(this.picker.applyColorFilter(BitmapFactory
					.decodeResource(this.picker.getResources(),
							StyleFrames.colorFrames[StyleChooserActivity.selectedIndex]),
					StyleChooserActivity.filterColor));
		}
	}

}
