// Stand-in for Facebook Audience Network (shrunk name b = ad-choices view). A real, empty View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The ad-choices mark of a native ad; shows nothing. */
public class b extends View {

    public b(Context context, am nativeAd, boolean expandable) {
        super(context);
    }
}
