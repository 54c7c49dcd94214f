package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

/**
 * A click only forwards to CreationsActivity.start(). The activity is held for this listener's
 * lifetime.
 */
class CreationsStartClickListener implements View.OnClickListener {
	
	/** The creations screen. */
	final CreationsActivity creations;
	
	
	/**
	 * Instantiates a new creations start click listener.
	 *
	 * @param creations the creations screen
	 */
	CreationsStartClickListener(CreationsActivity creations) {
		this.creations = creations;
	}
	
	
	@Override
	public void onClick(View v) {
		creations.start();
	}

}
