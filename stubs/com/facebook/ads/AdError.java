// Stand-in for the ad SDK (an ad service that is not rebuilt here): no ad is ever filled or shown.
package com.facebook.ads;

/** Why an ad did not load: here always "no fill". */
public class AdError {
}
