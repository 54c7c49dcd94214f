package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the editors' text dialogs, laid out from XML.
 */
public class CustomEditText extends EditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
