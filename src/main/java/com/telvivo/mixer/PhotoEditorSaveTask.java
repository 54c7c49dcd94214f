/*
 * Saves a bitmap to the gallery off the main thread and reports the result. The constructor
 * records the bitmap's size and puts it in SharedState.currentBitmap. doInBackground then trims
 * fully transparent borders, names the file from the app name and the current time, and saves
 * through BitmapUtils.saveToGallery. onPostExecute dismisses the editor's progress dialog and, on
 * success, opens CreationsActivity and shows an interstitial; otherwise it shows a failure toast.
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

public class PhotoEditorSaveTask extends AsyncTask<Void, String, Void>
{
	final PhotoEditorActivity editor;

	private Context context;

	private int width;

	private int height;

	private boolean saved;

	public PhotoEditorSaveTask(PhotoEditorActivity editor, Context context,
			Bitmap bitmap)
	{
		this.editor = editor;
		this.context = context;
		// The size is taken before any trimming and is passed on unchanged to saveToGallery.
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		SharedState.currentBitmap = bitmap;
	}

	// Crops the bitmap to the bounds of its non-zero pixels.
	private Bitmap trimTransparentBorders(Bitmap bitmap)
	{
		// The box starts inverted, with left at the width, right at 0 and likewise for top and
		// bottom, so the first opaque pixel sets all four edges.
		int left = bitmap.getWidth(), right = 0, top = bitmap.getHeight(), bottom = 0;
		for (int x = 0; x < bitmap.getWidth(); ++x)
		{
			for (int y = 0; y < bitmap.getHeight(); ++y)
			{
				int pix = bitmap.getPixel(x, y);
				if (pix != Color.TRANSPARENT)
				{
					if (top > y)
						top = y;
					if (bottom < y)
						bottom = y;
					if (left > x)
						left = x;
					if (right < x)
						right = x;
				}
			}
		}
		// Edges are inclusive. For example, content only in columns 3 to 7 gives 7 - 3 = 4 and a
		// crop 5 pixels wide.
		int width = right - left;
		int height = bottom - top;
		// A negative size, as from an all-zero bitmap, returns the original uncropped; content one
		// pixel wide or high gives 0 and is cropped to that pixel.
		if (width >= 0 && height >= 0)
			return Bitmap.createBitmap(bitmap, left, top, width + 1, height + 1);
		return bitmap;
	}

	protected Void saveImageInBackground(Void... params)
	{
		// A zero width or height skips the save, leaving saved false so the failure toast shows.
		if (width != 0 && height != 0)
		{
			SharedState.currentBitmap = trimTransparentBorders(
					SharedState.currentBitmap);
			// The file name is the app name, an underscore, and the current time in milliseconds.
			SharedState.savedFileName = context.getString(
					R.string.app_name) + "_"
					+ Calendar.getInstance().getTimeInMillis();
			saved = BitmapUtils.saveToGallery(editor.getApplicationContext(),
					SharedState.currentBitmap, width, height,
					SharedState.savedFileName);
		}
		return null;
	}

	protected void onSaveComplete(Void aVoid)
	{
		// The dialog is dismissed before the outcome is reported, whether the save succeeded or
		// not.
		if (editor.progressDialog != null)
			editor.progressDialog.dismiss();

		if (saved)
		{
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();
			SharedState.selectedIndex = 2;
			context.startActivity(new Intent(context, CreationsActivity.class));
			editor.showInterstitial();
		}
		else
		{
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(aVoid);
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// doInBackground and onPostExecute only forward to the two helpers above, which hold the
		// work.
		return saveImageInBackground(params);
	}

	@Override
	protected void onPostExecute(Void aVoid)
	{
		onSaveComplete(aVoid);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}
