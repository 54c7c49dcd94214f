package com.telvivo.mixer;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

/**
 * Collect up all the texture and pattern resources together
 */
public class TextureResourceIds {

    /**
     * Each entry is the id reported on click for the thumbnail at the same index in
     * maskThumbnailIds. Both arrays hold 51 entries and must keep the same length and
     * order, because ThumbnailBuilder loops over this array's length and indexes both arrays with
     * the same i.
     */
    public static final int[] maskIds = {
            R.drawable.mask1,
            R.drawable.mask2,
            R.drawable.mask3,
            R.drawable.mask4,
            R.drawable.mask5,
            R.drawable.mask6,
            R.drawable.mask7,
            R.drawable.mask8,
            R.drawable.mask9,
            R.drawable.mask10,
            R.drawable.mask11,
            R.drawable.mask12,
            R.drawable.mask13,
            R.drawable.mask14,
            R.drawable.mask15,
            R.drawable.mask16,
            R.drawable.mask17,
            R.drawable.mask18,
            R.drawable.mask19,
            R.drawable.mask20,
            R.drawable.mask21,
            R.drawable.mask22,
            R.drawable.mask23,
            R.drawable.mask24,
            R.drawable.mask25,
            R.drawable.mask26,
            R.drawable.mask27,
            R.drawable.mask28,
            R.drawable.mask29,
            R.drawable.mask30,
            R.drawable.mask31,
            R.drawable.mask32,
            R.drawable.mask33,
            R.drawable.mask34,
            R.drawable.mask35,
            R.drawable.mask36,
            R.drawable.mask37,
            R.drawable.mask38,
            R.drawable.mask39,
            R.drawable.mask40,
            R.drawable.mask41,
            R.drawable.mask42,
            R.drawable.mask43,
            R.drawable.mask44,
            R.drawable.mask45,
            R.drawable.mask46,
            R.drawable.mask47,
            R.drawable.mask48,
            R.drawable.mask49,
            R.drawable.mask50,
            R.drawable.mask51};


    /**
     * Drawables shown as thumbnails; entry i is displayed for maskIds[i]. If this
     * array were shorter, building the list would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] maskThumbnailIds = {
            R.drawable.mask_thumb1,
            R.drawable.mask_thumb2,
            R.drawable.mask_thumb3,
            R.drawable.mask_thumb4,
            R.drawable.mask_thumb5,
            R.drawable.mask_thumb6,
            R.drawable.mask_thumb7,
            R.drawable.mask_thumb8,
            R.drawable.mask_thumb9,
            R.drawable.mask_thumb10,
            R.drawable.mask_thumb11,
            R.drawable.mask_thumb12,
            R.drawable.mask_thumb13,
            R.drawable.mask_thumb14,
            R.drawable.mask_thumb15,
            R.drawable.mask_thumb16,
            R.drawable.mask_thumb17,
            R.drawable.mask_thumb18,
            R.drawable.mask_thumb19,
            R.drawable.mask_thumb20,
            R.drawable.mask_thumb21,
            R.drawable.mask_thumb22,
            R.drawable.mask_thumb23,
            R.drawable.mask_thumb24,
            R.drawable.mask_thumb25,
            R.drawable.mask_thumb26,
            R.drawable.mask_thumb27,
            R.drawable.mask_thumb28,
            R.drawable.mask_thumb29,
            R.drawable.mask_thumb30,
            R.drawable.mask_thumb31,
            R.drawable.mask_thumb32,
            R.drawable.mask_thumb33,
            R.drawable.mask_thumb34,
            R.drawable.mask_thumb35,
            R.drawable.mask_thumb36,
            R.drawable.mask_thumb37,
            R.drawable.mask_thumb38,
            R.drawable.mask_thumb39,
            R.drawable.mask_thumb40,
            R.drawable.mask_thumb41,
            R.drawable.mask_thumb42,
            R.drawable.mask_thumb43,
            R.drawable.mask_thumb44,
            R.drawable.mask_thumb45,
            R.drawable.mask_thumb46,
            R.drawable.mask_thumb47,
            R.drawable.mask_thumb48,
            R.drawable.mask_thumb49,
            R.drawable.mask_thumb50,
            R.drawable.mask_thumb51};

}
