package com.telvivo.mixer;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * The two layers of each frame PhotoEffectActivity lays over the photo, per index of
 * StyleChooserActivity's frames. Despite the names these are drawable ids: widths and pipWidths
 * hold the inner layer (the frame itself; widths' are tinted), heights and pipHeights the outer
 * layer drawn over it (a dark edge). widths/heights go with StyleFrames.colorFrames,
 * pipWidths/pipHeights with StyleFrames.plainFrames.
 */
public class FrameData {
	public static final int[] widths = StyleFrames.colorFrames;
	public static final int[] heights = {R.drawable.frame_edge, R.drawable.frame_edge,
			R.drawable.frame_edge, R.drawable.frame_edge, R.drawable.frame_edge,
			R.drawable.frame_edge};
	public static final int[] pipWidths = StyleFrames.plainFrames;
	public static final int[] pipHeights = heights;
}
