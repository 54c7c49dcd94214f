package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

/**
 * A click only forwards to CreationsActivity.next(). The activity is held for this listener's
 * lifetime.
 */
class CreationsNextClickListener implements View.OnClickListener {
	
	/** The home. */
	final CreationsActivity home;
	
	
	/**
	 * Instantiates a new home next click listener.
	 *
	 * @param home the home
	 */
	CreationsNextClickListener(CreationsActivity home) {
		this.home = home;
	}
	
	
	@Override
	public void onClick(View v) {
		home.next();
	}

}
