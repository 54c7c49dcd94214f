package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

/**
 * A click only forwards to CreationsActivity.reset(). The activity is held for this listener's
 * lifetime.
 */
class CreationsResetClickListener implements View.OnClickListener {

	/** The creations screen. */
	final CreationsActivity creations;
	
	
	/**
	 * Instantiates a new creations reset click listener.
	 *
	 * @param creations the creations screen
	 */
	CreationsResetClickListener(CreationsActivity creations) {
		this.creations = creations;
	}
	
	
	@Override
	public void onClick(View v) {
		creations.reset();
	}

}
