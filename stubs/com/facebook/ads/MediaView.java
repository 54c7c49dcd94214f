// Stand-in for Facebook Audience Network: MediaView. A real, empty View with the XML constructors so
// layouts inflate; it shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows the image or video of a native ad; stays empty. */
public class MediaView extends View {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
