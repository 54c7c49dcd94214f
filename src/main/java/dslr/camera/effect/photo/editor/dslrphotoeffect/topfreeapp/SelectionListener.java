package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

/**
 * Callback contract for picker choices: textures, stickers and colours report an index, fonts
 * report the chosen object.
 */
public interface SelectionListener {
    public void onTextureChosen(int index);

    public void onFontChosen(Object item);

    public void onStickerChosen(int index);

    public void onColorChosen(int index);

    public void onTextColorChosen(int level);

    public void onTextBackgroundChosen(int degree);

}
