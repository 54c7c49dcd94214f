package com.telvivo.mixer;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * The two layers of each frame PhotoEffectActivity lays over the photo, per index of
 * StyleChooserActivity's frames, as drawable ids: the inner layer (the frame itself; the colour
 * frames' are tinted) and the outer layer drawn over it (a dark edge).
 */
public class FrameData {
	public static final int[] colorFrameInners = StyleFrames.colorFrames;
	public static final int[] colorFrameEdges = {R.drawable.frame_edge, R.drawable.frame_edge,
			R.drawable.frame_edge, R.drawable.frame_edge, R.drawable.frame_edge,
			R.drawable.frame_edge};
	public static final int[] plainFrameInners = StyleFrames.plainFrames;
	public static final int[] plainFrameEdges = colorFrameEdges;
}
