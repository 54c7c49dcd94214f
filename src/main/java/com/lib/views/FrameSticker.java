package com.lib.views;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * The frame of a StickerView: the inner frame with the outer frame over it, both of one size. It
 * stays where it is placed and draws above the photo, below the movable stickers.
 */
public class FrameSticker extends LayerDrawable {

	public FrameSticker(Bitmap frame, Bitmap inner, Resources resources) {
		super(new Drawable[] {new BitmapDrawable(resources, inner), new BitmapDrawable(resources, frame)});
	}
}
