/*
 * Receives ad video lifecycle events for an AdHostActivity, and at video end only runs the default
 * callback behavior.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import com.google.android.gms.ads.VideoController;

class AdHostVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {

	final AdHostActivity host;

	AdHostVideoLifecycleCallbacks(AdHostActivity adHostActivity) {
		host = adHostActivity;
	}
	@Override
	public void onVideoEnd() {
		super.onVideoEnd();
	}

}
