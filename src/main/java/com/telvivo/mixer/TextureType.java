package com.telvivo.mixer;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

/**
 * Text background sets for TextBackgroundAdapter: the first two entries are the no-background and
 * picker markers, the rest colours.
 */
public class TextureType {
    public static final int[] NO_TEXTURE = StickerSets.textColors;
    public static final int[] NEW_COLOR = {0xFF123123, 0xFFF2F1F0, 0xFFFFCDD2, 0xFFF8BBD0,
            0xFFE1BEE7, 0xFFC5CAE9, 0xFFBBDEFB, 0xFFB2EBF2, 0xFFC8E6C9, 0xFFFFF9C4, 0xFFFFE0B2};
}
