/*
 * Saves the collage bitmap to the gallery on a background thread. The constructor records the
 * bitmap's size and shares the bitmap through SharedState.currentBitmap. doInBackground trims the
 * transparent border, builds a timestamped name and saves the image. The post-execute step
 * dismisses the owner's progress dialog and then either opens the creations screen with an
 * interstitial or shows a failure toast.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvivo.maker.BitmapUtils;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.util.Calendar;

public class PhotoCollageSaveTask extends AsyncTask<Void, Void, Void> {
	private boolean				saved;

	private Context				context;
	private int					width, height;

	final PhotoCollageActivity	owner;

	public PhotoCollageSaveTask(final PhotoCollageActivity photoCollageActivity, final Context context,
			final Bitmap bitmap) {
		this.owner = photoCollageActivity;
		this.context = context;
		// These dimensions are from the untrimmed bitmap and are later passed to saveToGallery.
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		// The bitmap is shared through the static SharedState.currentBitmap. doInBackground
		// replaces it with the trimmed copy.
		SharedState.currentBitmap = bitmap;
	}

	// Crops away the fully transparent rows and columns around the content.
	private Bitmap trimTransparentBorder(final Bitmap bitmap) {
		// The bounds start inverted, with left at the width, top at the height, and right and
		// bottom at 0, so the first non-transparent pixel sets all four.
		int left = bitmap.getWidth();
		int top = bitmap.getHeight();
		int right = 0;
		int bottom = 0;
		// Every pixel is visited, so the scan costs width times height getPixel calls.
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
					if (top > y) {
						top = y;
					}
					if (bottom < y) {
						bottom = y;
					}
					if (left > x) {
						left = x;
					}
					if (right < x) {
						right = x;
					}
				}
			}
		}
		// If no pixel is non-zero, right - left is negative (for example 0 - 100) and the original
		// bitmap is returned. Content in a single row or column gives 0 and is trimmed to it.
		final int trimmedWidth = right - left;
		final int trimmedHeight = bottom - top;
		// Example: content in columns 10..20 and rows 5..9 gives left 10, right 20, top 5 and
		// bottom 9, so the crop is 11 by 5 at (10, 5).
		return trimmedWidth >= 0 && trimmedHeight >= 0
				? Bitmap.createBitmap(bitmap, left, top, trimmedWidth + 1, trimmedHeight + 1)
				: bitmap;
	}

	@Override
	protected Void doInBackground(final Void... params) {
		// For a zero width or height, saving is skipped, so saved stays false and the failure
		// toast is shown.
		if ((this.width != 0) && (this.height != 0)) {
			SharedState.currentBitmap = this.trimTransparentBorder(SharedState.currentBitmap);
			SharedState.savedFileName = new StringBuilder(
					String.valueOf(this.context.getString(R.string.app_name)))
					.append("_").append(Calendar.getInstance().getTimeInMillis())
					.toString();
			// The name is the app name, an underscore and the current time in milliseconds.
			this.saved = BitmapUtils.saveToGallery(
					this.owner.getApplicationContext(), SharedState.currentBitmap,
					this.width, this.height, SharedState.savedFileName);
		}
		return null;
	}

	/**
	 * Runs on the main thread through onPostExecute. On success, SharedState.selectedIndex is set
	 * to 2 before CreationsActivity starts.
	 */
	protected void onSaved(final Void result) {
		if (this.owner.progressDialog != null) {
			this.owner.progressDialog.dismiss();
		}
		if (this.saved) {
			Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			SharedState.selectedIndex = 2;
			this.context.startActivity(new Intent(PhotoCollageSaveTask.this.context,
					CreationsActivity.class));
			this.owner.showInterstitial();
		} else {
			Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(final Void result) {
		this.onSaved(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
