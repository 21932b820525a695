// Stand-in for Facebook Audience Network's banner AdView: an empty view; loading it changes
// nothing, as no listener is set.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
