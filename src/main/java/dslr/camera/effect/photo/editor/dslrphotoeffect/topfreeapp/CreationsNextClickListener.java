package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

/**
 * A click only forwards to CreationsActivity.next(). The activity is held for this listener's
 * lifetime.
 */
class CreationsNextClickListener implements View.OnClickListener {
	
	/** The creations screen. */
	final CreationsActivity creations;
	
	
	/**
	 * Instantiates a new creations next click listener.
	 *
	 * @param creations the creations screen
	 */
	CreationsNextClickListener(CreationsActivity creations) {
		this.creations = creations;
	}
	
	
	@Override
	public void onClick(View v) {
		creations.next();
	}

}
