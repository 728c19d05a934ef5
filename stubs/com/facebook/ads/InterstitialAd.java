// Stand-in for the ad SDK (an ad service that is not rebuilt here): no ad is ever filled or shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. Every load fails with "no fill", reported on the main looper as the SDK
 * reports its callbacks, so the caller's own fallback runs.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final InterstitialAdListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    current.onError(InterstitialAd.this, new AdError());
                }
            });
        }
    }

    /** Shows a loaded ad; none ever loads, so nothing is shown. */
    public boolean show() {
        return false;
    }

    /** Releases the ad and drops its listener, which holds the caller's screen. */
    public void destroy() {
        listener = null;
    }
}
