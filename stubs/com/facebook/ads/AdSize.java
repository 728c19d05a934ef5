// Stand-in for the ad SDK (an ad service that is not rebuilt here): no ad is ever filled or shown.
package com.facebook.ads;

/** The banner sizes the screens ask for. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
