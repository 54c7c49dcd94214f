package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

/**
 * A click only forwards to CreationsActivity.start(). The activity is held for this listener's
 * lifetime.
 */
class CreationsStartClickListener implements View.OnClickListener {
	
	/** The home. */
	final CreationsActivity home;
	
	
	/**
	 * Instantiates a new home start click listener.
	 *
	 * @param home the home
	 */
	CreationsStartClickListener(CreationsActivity home) {
		this.home = home;
	}
	
	
	@Override
	public void onClick(View v) {
		home.start();
	}

}
