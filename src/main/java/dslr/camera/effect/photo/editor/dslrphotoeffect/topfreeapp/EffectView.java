package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of the effect screen (DecodeHostActivity). ApplyEffectTask hands it each effect's
 * result; the screen saves what it shows.
 */
public class EffectView extends ImageView {

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
