/*
 * Fills the sticker view once its first layout has happened. The shared image becomes the top
 * layer and PhotoEffectActivity.sharedBitmap becomes the bottom layer. If a frame is chosen, a
 * FrameSticker built from an edge bitmap and an inner bitmap, both scaled to the top bitmap's
 * size, is added and centred.
 */
package com.telvivo.mixer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;

class LayoutBitmapListener implements ViewTreeObserver.OnGlobalLayoutListener  {
	final PhotoEffectActivity activity;
	LayoutBitmapListener(PhotoEffectActivity activity){
		this.activity = activity;
	}
	@Override
	public void onGlobalLayout() {
		// The listener removes itself first so it runs only once; otherwise each later layout pass
		// would add another frame sticker.
		activity.stickerView.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);

		if (AppState.image != null) {
			activity.stickerView.setTopBitmap(AppState.image);

			activity.stickerView.setBottomBitmap(PhotoEffectActivity.sharedBitmap);

			// A frameInnerId of -1 means no frame; the edge bitmap itself comes from frameEdgeId.
			if (activity.frameInnerId != -1) {

				Bitmap frame = BitmapFactory.decodeResource(
								activity.getResources(), activity.frameEdgeId);
				frame = BitmapScaler.scale(frame, activity.stickerView
								.getTopBitmap().getWidth(), activity.stickerView
								.getTopBitmap().getHeight(), ScaleMode.FIT);
				
				// With pipViewMode 1 and no pip style, the inner bitmap is used as decoded. Every
				// other combination tints it with StyleChooserActivity.filterColor before it is
				// scaled.
				if (activity.pipViewMode == 1 && (!activity.isPipStyle)) {
					Bitmap frameInner = BitmapFactory.decodeResource(
									activity.getResources(), activity.frameInnerId);

					frameInner = BitmapScaler.scale(frameInner,
									activity.stickerView.getTopBitmap().getWidth(),
									activity.stickerView.getTopBitmap().getHeight(),
									ScaleMode.FIT);

					activity.stickerView.addSticker(new com.lib.views.FrameSticker(frame,
							frameInner, activity.getResources()));
				} else {
					Bitmap coloredBitmap = activity.tintBitmap(
							BitmapFactory.decodeResource(activity.getResources(),
											activity.frameInnerId),
							StyleChooserActivity.filterColor);
					activity.stickerView.addSticker(new com.lib.views.FrameSticker(frame,
							BitmapScaler.scale(
									coloredBitmap,
									activity.stickerView.getTopBitmap()
											.getWidth(), activity.stickerView
											.getTopBitmap().getHeight(),
									ScaleMode.FIT), activity.getResources()));
				}
				int[] center = new int[2];
				// The offsets use the scaled frame; for example, a 1080x1920 view and a 1080x1080
				// frame give (0, 420).
				center[0] = activity.stickerView.getWidth() / 2
						- frame.getWidth() / 2;
				center[1] = activity.stickerView.getHeight() / 2
						- frame.getHeight() / 2;
				activity.stickerView.setStickerPosition(activity, true, center);

				// setPipStyle is called only when the flag is true.
				if (activity.isPipStyle)
					activity.stickerView.setPipStyle(activity.isPipStyle);

				activity.stickerView.invalidate();
			}
		    
		}

	}
}
