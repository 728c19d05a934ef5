// Stand-in for the ad SDK (an ad service that is not rebuilt here): no ad is ever filled or shown.
package com.facebook.ads;

/** An ad unit that a listener's callbacks name. */
public interface Ad {
}
