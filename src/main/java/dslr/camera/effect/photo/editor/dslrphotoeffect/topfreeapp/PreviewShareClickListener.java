package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

/**
 * OnClick listener for the share button.
 * 
 * @see PreviewActivity#btn_share()
 */
class PreviewShareClickListener implements View.OnClickListener {
	
	/** The preview. */
	final PreviewActivity preview;
	
	
	
	PreviewShareClickListener(final PreviewActivity preview) {
		this.preview = preview;
	}

	/**
	 * No state is kept here, so every tap calls btn_share again, including repeated taps.
	 */
	@Override
	public void onClick(final View v) {
		preview.btn_share();
	}
	
	
	
}
