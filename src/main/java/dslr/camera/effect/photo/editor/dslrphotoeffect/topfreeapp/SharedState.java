/*
 * Process-wide mutable state held in static fields: the album folder name, a selected index, the
 * last saved file name, a table of integer pairs, bitmaps shared between screens, tile grid sizes,
 * and two parallel tables of effect types and display names. Nothing here is synchronised. The
 * static bitmap references keep those images in memory until the fields are reassigned.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.graphics.Bitmap;

public class SharedState {
    /**
     * Folder name under /dcim/ on external storage; GalleryClickListener builds its path from this
     * value, so renaming it makes earlier saves invisible to that check.
     */
    public static String albumFolder = "BabyCollage";
    public static int selectedIndex = 1;
    public static String savedFileName = "";

    /**
     * 28 rows of exactly two ints each; final fixes only the outer reference, so any code can
     * still change rows and their values at runtime.
     */
    public final static int[][] framePoints = new int[][]{
            new int[]{145, 45},
            new int[]{10, 365},
            new int[]{8, 375},
            new int[]{8, 386},
            new int[]{8, 400},
            new int[]{10, 414},
            new int[]{15, 426},
            new int[]{19, 434},
            new int[]{24, 445},
            new int[]{31, 455},
            new int[]{41, 466},
            new int[]{48, 473},
            new int[]{57, 482},
            new int[]{66, 488},
            new int[]{79, 496},
            new int[]{92, 501},
            new int[]{123, 511},
            new int[]{156, 511},
            new int[]{185, 506},
            new int[]{212, 493},
            new int[]{241, 473},
            new int[]{254, 455},
            new int[]{268, 431},
            new int[]{278, 409},
            new int[]{280, 383},
            new int[]{274, 355},
            new int[]{158, 87},
            new int[]{150, 68}
    };

    /**
     * Explicitly null at start, so code that reads it before something assigns a bitmap must
     * handle null.
     */
    public static Bitmap originalBitmap = null;

    /**
     * Also null by default; it is a separate field from originalBitmap, so assigning one never
     * changes the other.
     */
    public static Bitmap currentBitmap;
    /**
     * tileColumns and tileRows both start at 3; neither is final, so each can be changed on its
     * own.
     */
    public static int tileColumns = 3;
    public static int tileRows = 3;

    /**
     * Has 68 entries: 29 named effects, then DXeffect1 to DXeffect39. The order matches
     * EffectType, so effectTypes[i].ordinal() == i. It also matches effectNames, which must stay
     * aligned index for index. final fixes only the array reference, not its elements.
     */
    public static final EffectType[] effectTypes = new EffectType[]{
            EffectType.Original,
            EffectType.Sepia,
            EffectType.Saturate,
            EffectType.Contrast,
            EffectType.Sharpen,
            EffectType.Blur,
            EffectType.Gama,
            EffectType.Posterize,
            EffectType.Invert,
            EffectType.Alpha,
            EffectType.Brighten,
            EffectType.BoostRed,
            EffectType.Adjust,
            EffectType.Slumber,
            EffectType.Perpeta,
            EffectType.Greenish,
            EffectType.Expose,
            EffectType.EarlyBird,
            EffectType.Lomo,
            EffectType.Bluegreen,
            EffectType.Sepia2,
            EffectType.Pop1,
            EffectType.Pop2,
            EffectType.RedScale,
            EffectType.Anna1,
            EffectType.Anna2,
            EffectType.EarlyBird2,
            EffectType.Gray,
            EffectType.Toster,

            EffectType.DXeffect1,
            EffectType.DXeffect2,
            EffectType.DXeffect3,
            EffectType.DXeffect4,
            EffectType.DXeffect5,
            EffectType.DXeffect6,
            EffectType.DXeffect7,
            EffectType.DXeffect8,
            EffectType.DXeffect9,
            EffectType.DXeffect10,
            EffectType.DXeffect11,
            EffectType.DXeffect12,
            EffectType.DXeffect13,
            EffectType.DXeffect14,
            EffectType.DXeffect15,
            EffectType.DXeffect16,
            EffectType.DXeffect17,
            EffectType.DXeffect18,
            EffectType.DXeffect19,
            EffectType.DXeffect20,
            EffectType.DXeffect21,
            EffectType.DXeffect22,
            EffectType.DXeffect23,
            EffectType.DXeffect24,
            EffectType.DXeffect25,
            EffectType.DXeffect26,
            EffectType.DXeffect27,
            EffectType.DXeffect28,
            EffectType.DXeffect29,
            EffectType.DXeffect30,
            EffectType.DXeffect31,
            EffectType.DXeffect32,
            EffectType.DXeffect33,
            EffectType.DXeffect34,
            EffectType.DXeffect35,
            EffectType.DXeffect36,
            EffectType.DXeffect37,
            EffectType.DXeffect38,
            EffectType.DXeffect39

    };

    /**
     * Holds 68 display strings, each spelled exactly as the EffectType constant at the same index
     * in effectTypes: for example, index 0 is Original and index 29 is DXeffect1 in both. Unlike
     * effectTypes, this array reference is not final, so the whole table can be replaced. Adding
     * or removing an entry in only one of the two arrays shifts every later name out of line with
     * its type.
     */
    public static String[] effectNames = new String[]{
            "Original",
            "Sepia",
            "Saturate",
            "Contrast",
            "Sharpen",
            "Blur",
            "Gama",
            "Posterize",
            "Invert",
            "Alpha",
            "Brighten",
            "BoostRed",
            "Adjust",
            "Slumber",
            "Perpeta",
            "Greenish",
            "Expose",
            "EarlyBird",
            "Lomo",
            "Bluegreen",
            "Sepia2",
            "Pop1",
            "Pop2",
            "RedScale",
            "Anna1",
            "Anna2",
            "EarlyBird2",
            "Gray",
            "Toster",
            "DXeffect1",
            "DXeffect2",
            "DXeffect3",
            "DXeffect4",
            "DXeffect5",
            "DXeffect6",
            "DXeffect7",
            "DXeffect8",
            "DXeffect9",
            "DXeffect10",
            "DXeffect11",
            "DXeffect12",
            "DXeffect13",
            "DXeffect14",
            "DXeffect15",
            "DXeffect16",
            "DXeffect17",
            "DXeffect18",
            "DXeffect19",
            "DXeffect20",
            "DXeffect21",
            "DXeffect22",
            "DXeffect23",
            "DXeffect24",
            "DXeffect25",
            "DXeffect26",
            "DXeffect27",
            "DXeffect28",
            "DXeffect29",
            "DXeffect30",
            "DXeffect31",
            "DXeffect32",
            "DXeffect33",
            "DXeffect34",
            "DXeffect35",
            "DXeffect36",
            "DXeffect37",
            "DXeffect38",
            "DXeffect39"
    };

}
