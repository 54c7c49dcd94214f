package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * OnClick listener for gallery. Starts the {@link PreviewActivity}.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	/** The gallery. */
	final GalleryActivity gallery;
	
	/**
	 * Instantiates a new gallery item click listener.
	 *
	 * @param galleryactivity the gallery
	 */
	GalleryItemClickListener(final GalleryActivity galleryactivity) {
		gallery = galleryactivity;
	}
	

	/**
	 * Position must index gallery.items in the same order the adapter displays them.
	 */
	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		final Intent intent = new Intent(gallery, PreviewActivity.class);
		// Delete confirmation reads this static path, and the "imgPath" extra carries the same
		// value through the intent.
		PreviewActivity.imagePath = gallery.items.get(position).getValue();
		intent.putExtra("imgPath", gallery.items.get(position).getValue());
		gallery.startActivity(intent);
		gallery.closeGallery();
	}
	

	
	
	
	
}
