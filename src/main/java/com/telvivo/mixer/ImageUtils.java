/*
 * Loads an image from a file path or URI as a bitmap shrunk to about a requested size and turned
 * upright. loadSampledBitmap resolves the path and reads only the bounds and the EXIF orientation.
 * It then asks calculateInSampleSize for a power-of-two shrink factor and decodes at that factor.
 * rotateBitmapByExif reads the orientation again and rotates the pixels.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;


public class ImageUtils
{
	/**
	 * Picks the decode shrink factor from the bounds already stored in options. For orientations 6
	 * and 8 the stored image is sideways, so height is measured against reqWidth and width against
	 * reqHeight. Example: an image 3000 high and 2000 wide, with 500 by 500 wanted and orientation
	 * 1, gives min(6, 4) = 4, which the clamp below turns into 2.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
			int reqHeight, int orientation)
	{
		int inSampleSize = 1;
		int height = options.outHeight;
		int width = options.outWidth;
		if ((height > reqWidth || width > reqHeight)
				&& (orientation == 8 || orientation == 6))
		{
			inSampleSize = Math.round(height / (float) reqWidth);
			inSampleSize = Math.min(inSampleSize,
					Math.round(width / (float) reqHeight));
		}
		else if (height > reqHeight || width > reqWidth)
		{
			inSampleSize = Math.round(height / (float) reqHeight);
			inSampleSize = Math.min(inSampleSize,
					Math.round(width / (float) reqWidth));
		}
		// Snaps to a power of two: above 16 becomes 16, 9 to 16 becomes 8, 5 to 8 becomes 4, and 3
		// or 4 becomes 2, while 1 and 2 pass through unchanged.
		if (inSampleSize > 16)
			inSampleSize = 16;
		else if (inSampleSize > 8)
			inSampleSize = 8;
		else if (inSampleSize > 4)
			inSampleSize = 4;
		else if (inSampleSize > 2)
			inSampleSize = 2;
		return inSampleSize;
	}

	public static final String CAMERA_DIR = Environment
			.getExternalStorageDirectory() + "/DCIM/Camera/";

	public static Bitmap loadSampledBitmap(Context context, int reqWidth,
			int reqHeight, boolean isURI, Uri uri, String imagePath)
	{
		if (imagePath == null)
			if (isURI)
			{
				Cursor cursor = context.getContentResolver().query(uri,
						new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
				if (cursor.moveToFirst())
					imagePath = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
				cursor.close();
			}
			else
				imagePath = uri.getPath();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		int orientation = 0;
		try
		{
			// Missing EXIF reads as 1, the normal orientation. An unreadable file, or no path at
			// all (a URI whose query found no row), leaves 0, which is treated as unrotated.
			orientation = new ExifInterface(imagePath).getAttributeInt(
					"Orientation", 1);
		}
		catch (Exception e)
		{
		}
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight, orientation);
		options.inJustDecodeBounds = false;
		return rotateBitmapByExif(BitmapFactory.decodeFile(imagePath, options),
				imagePath);
	}

	public static Bitmap rotateBitmapByExif(Bitmap bitmap, String imagePath)
	{
		try
		{
			int orientation = new ExifInterface(imagePath).getAttributeInt(
					"Orientation", 1);
			Matrix matrix = new Matrix();
			float rotationAngle = 0.0F;
			if (orientation == 6)
				rotationAngle = 90.0F;
			else if (orientation == 3)
				rotationAngle = 180.0F;
			else if (orientation == 8)
				rotationAngle = 270.0F;
			if (rotationAngle != 0.0F)
			{
				matrix.postRotate(rotationAngle);
				Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				// The unrotated original is freed here, so callers must use only the returned
				// bitmap.
				bitmap.recycle();
				bitmap = rotatedBitmap;
			}
		}
		catch (Exception e)
		{
		}
		return bitmap;
	}
}
