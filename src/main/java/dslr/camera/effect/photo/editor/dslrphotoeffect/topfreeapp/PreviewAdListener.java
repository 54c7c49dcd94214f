/*
 * Ad listener for the preview screen that does nothing when an ad fails to load.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.google.android.gms.ads.AdListener;

class PreviewAdListener extends AdListener {
	PreviewAdListener(PreviewActivity preview) {
		this.preview = preview;
	}

	final PreviewActivity preview;

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

}
