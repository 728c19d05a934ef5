/*
 * Handles the Rate App tap. Offline, it shows the no-connection dialog and does nothing else.
 * Online, it shows a progress dialog that cannot be cancelled, then loads the activity's shared
 * interstitial. It opens this app's store page either after the user closes the shown ad or as
 * soon as the load fails. The listener is installed on activity.interstitialAd just before loadAd,
 * so this tap's dialog and navigation receive the load outcome.
 */
package app.gif.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.gif.ui.util.GifState;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.elveria.telugu.gif.telugugif.Main2Activity;

/**
 * Shows an interstitial ad, then opens this app's store page whether the ad shows or fails.
 */
public class ShowAdRateAppClickListener implements View.OnClickListener {
    private final Main2Activity activity;

    public ShowAdRateAppClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When offline, no ad is requested and no navigation happens.
        if (!GifState.isOnline(activity)) {
            GifState.showNoInternetDialog(activity);
        } else {
            // The dialog cannot be cancelled so the user waits for the ad outcome. Both onError
            // and onAdLoaded dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // This is set before loadAd so the result of this load reaches this listener.
            activity.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A failed load still leads to the store page, so Rate App works when no ad is
                    // available.
                    openStorePage();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Navigation does not happen here. It waits for onInterstitialDismissed, after
                    // the user closes the ad.
                    activity.interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // This is the second path to the store page, taken once the shown ad is
                    // closed.
                    openStorePage();
                }
            });
            activity.interstitialAd.loadAd();
        }
    }

    /**
     * The store app's page for this package, or the same page on the web when no store app is
     * installed.
     */
    private void openStorePage() {
        String packageName = activity.getPackageName();
        try {
            // A market: URI needs a store app to handle it. When nothing resolves it,
            // startActivity throws ActivityNotFoundException and the catch opens the web page for
            // the same package id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
