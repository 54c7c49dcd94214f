// Stand-in for Facebook Audience Network: AdChoicesView. A real, empty View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The ad-choices mark of a native ad; shows nothing. */
public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
