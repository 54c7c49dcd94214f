package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.graphics.Bitmap;

/**
 * Static fields hold state shared across screens. They keep their values only as long as the
 * process lives.
 */
public class AppConfig2 {
    /**
     * GalleryClickListener looks for this folder under external storage, at "/dcim/" +
     * albumFolder.
     */
    public static String albumFolder = "BabyCollage";
    public static int selectedIndex = 1;
    public static String selectedEffectName = "";

    /**
     * 28 two-element int pairs, kept in the listed order. final fixes only the outer reference, so
     * the inner arrays can still be written.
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

    public static Bitmap originalBitmap = null;

    public static Bitmap currentBitmap;
    /**
     * Defaults to a 3 by 3 grid, which is 9 tiles.
     */
    public static int tileColumns = 3;
    public static int tileRows = 3;

    /**
     * Has 68 entries: 29 named effects, then DXeffect1 to DXeffect39. The order matches
     * FilterType2, so effectTypes[i].ordinal() == i. It also matches effectNames, which must stay
     * aligned index for index. final fixes only the array reference, not its elements.
     */
    public static final FilterType2[] effectTypes = new FilterType2[]{
            FilterType2.Original,
            FilterType2.Sepia,
            FilterType2.Saturate,
            FilterType2.Contrast,
            FilterType2.Sharpen,
            FilterType2.Blur,
            FilterType2.Gama,
            FilterType2.Posterize,
            FilterType2.Invert,
            FilterType2.Alpha,
            FilterType2.Brighten,
            FilterType2.BoostRed,
            FilterType2.Adjust,
            FilterType2.Slumber,
            FilterType2.Perpeta,
            FilterType2.Greenish,
            FilterType2.Expose,
            FilterType2.EarlyBird,
            FilterType2.Lomo,
            FilterType2.Bluegreen,
            FilterType2.Sepia2,
            FilterType2.Pop1,
            FilterType2.Pop2,
            FilterType2.RedScale,
            FilterType2.Anna1,
            FilterType2.Anna2,
            FilterType2.EarlyBird2,
            FilterType2.Gray,
            FilterType2.Toster,

            FilterType2.DXeffect1,
            FilterType2.DXeffect2,
            FilterType2.DXeffect3,
            FilterType2.DXeffect4,
            FilterType2.DXeffect5,
            FilterType2.DXeffect6,
            FilterType2.DXeffect7,
            FilterType2.DXeffect8,
            FilterType2.DXeffect9,
            FilterType2.DXeffect10,
            FilterType2.DXeffect11,
            FilterType2.DXeffect12,
            FilterType2.DXeffect13,
            FilterType2.DXeffect14,
            FilterType2.DXeffect15,
            FilterType2.DXeffect16,
            FilterType2.DXeffect17,
            FilterType2.DXeffect18,
            FilterType2.DXeffect19,
            FilterType2.DXeffect20,
            FilterType2.DXeffect21,
            FilterType2.DXeffect22,
            FilterType2.DXeffect23,
            FilterType2.DXeffect24,
            FilterType2.DXeffect25,
            FilterType2.DXeffect26,
            FilterType2.DXeffect27,
            FilterType2.DXeffect28,
            FilterType2.DXeffect29,
            FilterType2.DXeffect30,
            FilterType2.DXeffect31,
            FilterType2.DXeffect32,
            FilterType2.DXeffect33,
            FilterType2.DXeffect34,
            FilterType2.DXeffect35,
            FilterType2.DXeffect36,
            FilterType2.DXeffect37,
            FilterType2.DXeffect38,
            FilterType2.DXeffect39

    };

    /**
     * Parallel to effectTypes: each string equals name() of the entry at the same index. Adding,
     * removing or reordering an entry here without the same change there mismatches labels and
     * effects. This array is not final, so it can be reassigned.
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
