package com.telvivo.mixer;

/**
 * Collect up all the texture and pattern resources together
 */
public class TextureResourceIds {

    /**
     * Each entry is the id reported on click for the thumbnail at the same index in
     * textureDrawablesAlternate. Both arrays hold 51 entries and must keep the same length and
     * order, because ThumbnailBuilder loops over this array's length and indexes both arrays with
     * the same i.
     */
    public static final int[] textureDrawablesPrimary = {
            2130839199,
            2130837829,
            2130837840,
            2130837851,
            2130837862,
            2130837873,
            2130837875,
            2130837876,
            2130837877,
            2130837878,
            2130837830,
            2130837831,
            2130837832,
            2130837833,
            2130837834,
            2130837835,
            2130837836,
            2130837837,
            2130837838,
            2130837839,
            2130837841,
            2130837842,
            2130837843,
            2130837844,
            2130837845,
            2130837846,
            2130837847,
            2130837848,
            2130837849,
            2130837850,
            2130837852,
            2130837853,
            2130837854,
            2130837855,
            2130837856,
            2130837857,
            2130837858,
            2130837859,
            2130837860,
            2130837861,
            2130837863,
            2130837864,
            2130837865,
            2130837866,
            2130837867,
            2130837868,
            2130837869,
            2130837870,
            2130837871,
            2130837872,
            2130837874};


    /**
     * Drawables shown as thumbnails; entry i is displayed for textureDrawablesPrimary[i]. If this
     * array were shorter, building the list would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] textureDrawablesAlternate = {
            2130839200,
            2130837879,
            2130837890,
            2130837901,
            2130837912,
            2130837923,
            2130837925,
            2130837926,
            2130837927,
            2130837928,
            2130837880,
            2130837881,
            2130837882,
            2130837883,
            2130837884,
            2130837885,
            2130837886,
            2130837887,
            2130837888,
            2130837889,
            2130837891,
            2130837892,
            2130837893,
            2130837894,
            2130837895,
            2130837896,
            2130837897,
            2130837898,
            2130837899,
            2130837900,
            2130837902,
            2130837903,
            2130837904,
            2130837905,
            2130837906,
            2130837907,
            2130837908,
            2130837909,
            2130837910,
            2130837911,
            2130837913,
            2130837914,
            2130837915,
            2130837916,
            2130837917,
            2130837918,
            2130837919,
            2130837920,
            2130837921,
            2130837922,
            2130837924};

}
