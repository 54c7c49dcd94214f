package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter for png files.
 */
class PngFilenameFilter implements FilenameFilter {

	/** The gallery. */
	final GalleryActivity gallery;
	
	/**
	 * Instantiates a new png filename filter.
	 *
	 * @param galleryactivity the gallery activity
	 */
	PngFilenameFilter(final GalleryActivity galleryactivity) {
		gallery = galleryactivity;
	}
	
	@Override
	@SuppressLint("DefaultLocale")
	public boolean accept(final File dir, final String name) {
		// The suffix test ignores case, so "photo.PNG" also passes. The directory is never
		// checked, and names not ending in ".png" are rejected.
		return name.toLowerCase().endsWith(".png");
	}
	
	
}
