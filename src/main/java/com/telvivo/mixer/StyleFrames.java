package com.telvivo.mixer;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * The frames StyleChooserActivity offers, as drawable ids: plainFrames keep their own colours;
 * colorFrames are white, to be tinted with StyleChooserActivity.filterColor. Both hold the same
 * number of frames, index for index with FrameData, since the chosen index travels on to
 * PhotoEffectActivity.
 */
public class StyleFrames {
	public static final int[] plainFrames = {R.drawable.frame_plain1, R.drawable.frame_plain2,
			R.drawable.frame_plain3, R.drawable.frame_plain4, R.drawable.frame_plain5,
			R.drawable.frame_plain6};
	public static final int[] colorFrames = {R.drawable.frame_color1, R.drawable.frame_color2,
			R.drawable.frame_color3, R.drawable.frame_color4, R.drawable.frame_color5,
			R.drawable.frame_color6};
}
