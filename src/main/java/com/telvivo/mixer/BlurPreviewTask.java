/*
 * Blurs AppState.image in the background at the blur bar's current position and, back on the UI
 * thread, sets the result as the bottom bitmap of the effect screen's sticker view.
 */
package com.telvivo.mixer;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class BlurPreviewTask extends AsyncTask<String, Void, Bitmap> {
	final EffectBlurSeekListener blurSeekListener;

	BlurPreviewTask(EffectBlurSeekListener blurSeekListener) {
		super();
		this.blurSeekListener = blurSeekListener;
	}

 

	@Override
	protected Bitmap doInBackground(String... params) {
		return ImageEffects.applyBlur(blurSeekListener.activity,
				AppState.image,
				blurSeekListener.activity.blurSeekBar.getProgress());
	}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		showPreview(result);
	}
	
	protected void showPreview(Bitmap result) {
		// A null blur result leaves the previous bottom bitmap showing.
		if(result!=null) {
			blurSeekListener.activity.stickerView.setBottomBitmap(result);
			blurSeekListener.activity.stickerView.invalidate();
		}
	
	};
}
