/*
 * Receives video lifecycle events for ads on the preview screen, and at video end only runs the
 * default callback behavior.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.google.android.gms.ads.VideoController;

class PreviewVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {

	final PreviewActivity preview;
	PreviewVideoLifecycleCallbacks(PreviewActivity preview){
		this.preview = preview;
	}
	@Override
	public void onVideoEnd() {
		super.onVideoEnd();
	}

}
