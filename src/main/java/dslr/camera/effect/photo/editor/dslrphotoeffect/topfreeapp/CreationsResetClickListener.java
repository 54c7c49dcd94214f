package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

/**
 * A click only forwards to CreationsActivity.reset(). The activity is held for this listener's
 * lifetime.
 */
class CreationsResetClickListener implements View.OnClickListener {

	/** The home. */
	final CreationsActivity home;
	
	
	/**
	 * Instantiates a new home reset click listener.
	 *
	 * @param home the home
	 */
	CreationsResetClickListener(CreationsActivity home) {
		this.home = home;
	}
	
	
	@Override
	public void onClick(View v) {
		home.reset();
	}

}
