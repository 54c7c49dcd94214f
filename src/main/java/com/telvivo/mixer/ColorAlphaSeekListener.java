package com.telvivo.mixer;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * The seek bar changes only the opacity of the text's background; red, green and blue come from
 * the activity's textBackgroundColor, which holds the background colour last chosen (onTextBackgroundChosen).
 */
class ColorAlphaSeekListener implements SeekBar.OnSeekBarChangeListener{
	final PhotoEffectActivity activity;
	
	ColorAlphaSeekListener(PhotoEffectActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is used directly as the alpha value, so the bar's range should stay within 0 to
		// 255.
		activity.customEditText.setBackgroundColor(Color.argb(progress, Color.red(activity.textBackgroundColor), Color.green(activity.textBackgroundColor), Color.blue(activity.textBackgroundColor)));
 		 }

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
 		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
 		
	}

}
