// Stand-in for Facebook Audience Network: AdIconView. A real, empty View with the XML constructors so
// layouts inflate; it shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows the icon of a native ad; stays empty. */
public class AdIconView extends View {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
