package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

/**
 * Implementers must provide all six callbacks, including any they ignore.
 */
public interface SelectionListener {
    public void onItemSelected(int index);

    public void onItemChosen(Object item);

    public void onTabChanged(int index);

    public void onPageChanged(int index);

    public void onZoomChanged(int level);

    public void onRotationChanged(int degree);

}
