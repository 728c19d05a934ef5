/*
 * Same flow as the other ShowAd click listeners, but it leads to MoreApp_Activity. When offline, a
 * click gets the no-internet dialog. When online, a click loads the activity's interstitial ad
 * behind a non-cancelable "Loading..." dialog. The ad is shown once it loads, and MoreApp_Activity
 * starts when the ad is dismissed, or right away if loading fails. Exceptions thrown while
 * building the dialog, attaching the listener or starting the load are caught and dropped without
 * any message.
 */
package app.gif.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import app.gif.ui.util.GifState;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.elveria.telugu.gif.telugugif.Main2Activity;
import com.elveria.telugu.gif.telugugif.MoreApp_Activity;

public class ShowAdMoreAppClickListener implements View.OnClickListener {
    private final Main2Activity activity;

    public ShowAdMoreAppClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!GifState.isOnline(activity)) {
            GifState.showNoInternetDialog(activity);
        } else {
            try {
                // The user cannot cancel this dialog, so only the ad callbacks below close it.
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                activity.interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Intent intent = new Intent(activity, MoreApp_Activity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The isShowing check keeps dismiss from running on a dialog that is
                        // already gone.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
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
                        Intent intent = new Intent(activity, MoreApp_Activity.class);
                        activity.startActivity(intent);
                    }


                });
                // Started after setAdListener, so every load outcome reaches the listener above.
                activity.interstitialAd.loadAd();
            } catch (Exception e) {

            }
        }
    }

}
