package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

/**
 * The sticker sets of the 11 categories, in the order of the sticker dialogs' buttons, and the
 * text colour set. Sticker entries are drawable ids; in textColors the first two entries are the
 * markers the colour grids test for (#123123, #f2f1f0), the rest plain colours.
 */
public class StickerSets {
    public static final int[] emojiStickers = {R.drawable.sticker_emoji1, R.drawable.sticker_emoji2, R.drawable.sticker_emoji3, R.drawable.sticker_emoji4};
    public static final int[] snapStickers = {R.drawable.sticker_snap1, R.drawable.sticker_snap2, R.drawable.sticker_snap3, R.drawable.sticker_snap4};
    public static final int[] loveStickers = {R.drawable.sticker_love1, R.drawable.sticker_love2, R.drawable.sticker_love3, R.drawable.sticker_love4};
    public static final int[] emoticonStickers = {R.drawable.sticker_emoticon1, R.drawable.sticker_emoticon2, R.drawable.sticker_emoticon3, R.drawable.sticker_emoticon4};
    public static final int[] foodStickers = {R.drawable.sticker_food1, R.drawable.sticker_food2, R.drawable.sticker_food3, R.drawable.sticker_food4};
    public static final int[] flowerStickers = {R.drawable.sticker_flower1, R.drawable.sticker_flower2, R.drawable.sticker_flower3, R.drawable.sticker_flower4};
    public static final int[] handStickers = {R.drawable.sticker_hand1, R.drawable.sticker_hand2, R.drawable.sticker_hand3, R.drawable.sticker_hand4};
    public static final int[] comicStickers = {R.drawable.sticker_comic1, R.drawable.sticker_comic2, R.drawable.sticker_comic3, R.drawable.sticker_comic4};
    public static final int[] vectorStickers = {R.drawable.sticker_vector1, R.drawable.sticker_vector2, R.drawable.sticker_vector3, R.drawable.sticker_vector4};
    public static final int[] flagStickers = {R.drawable.sticker_flag1, R.drawable.sticker_flag2, R.drawable.sticker_flag3, R.drawable.sticker_flag4};
    public static final int[] festivalStickers = {R.drawable.sticker_festival1, R.drawable.sticker_festival2, R.drawable.sticker_festival3, R.drawable.sticker_festival4};

    public static final int[] textColors = {0xFF123123, 0xFFF2F1F0, 0xFFFFFFFF, 0xFF000000,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50,
            0xFFFFEB3B, 0xFFFF9800, 0xFF795548};
}
