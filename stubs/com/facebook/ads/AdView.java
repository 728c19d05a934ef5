// Stand-in for the ad SDK (an ad service that is not rebuilt here): no ad is ever filled or shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner's place in a layout; it stays empty, so it takes no room. */
public class AdView extends RelativeLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Asks for a banner; none is ever filled. */
    public void loadAd() {
    }

    /** Releases the banner; the stand-in holds nothing to release. */
    public void destroy() {
    }
}
