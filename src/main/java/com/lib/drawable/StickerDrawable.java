package com.lib.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A movable picture (clip-art, typed text, letter mask) on a com.lib.views.StickerView.
 */
public class StickerDrawable extends BitmapDrawable {

	public StickerDrawable(Bitmap bitmap, Resources resources) {
		super(resources, bitmap);
	}
}
