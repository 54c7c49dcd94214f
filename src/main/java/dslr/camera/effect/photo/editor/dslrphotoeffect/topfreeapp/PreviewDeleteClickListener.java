package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.view.View;

/**
 * OnClick listener for the delete button.
 * 
 * @see PreviewActivity#btn_delete()
 */
class PreviewDeleteClickListener implements View.OnClickListener {
	
	/** The preview. */
	final PreviewActivity preview;
	
	
	
	PreviewDeleteClickListener(final PreviewActivity preview) {
		this.preview = preview;
	}

	/**
	 * No state is kept here, so every tap calls btn_delete again, including repeated taps.
	 */
	@Override
	public void onClick(final View v) {
		preview.btn_delete();
	}
	
	
	
}
