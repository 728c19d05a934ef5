/*
 * Handles a tap on a GIF row. It stores the row's URL and id in GifState, then either shows the
 * no-internet dialog or loads a fresh interstitial ad behind a non-cancelable "Loading..." dialog.
 * Once the ad loads it is shown, and GIFActivity opens after the user dismisses it; a failed load
 * opens GIFActivity directly. The Intent carries no extras, and the chosen GIF is left in
 * GifState.
 */
package app.gif.ui.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.elveria.telugu.gif.telugugif.GIFActivity;
import com.elveria.telugu.gif.telugugif.R;

import app.gif.ui.util.GifState;

public class ShowAdGifClickListener implements View.OnClickListener {

    private final GifAdapter adapter;
    private final int position;

    @Override
    public void onClick(View view) {
        // The selection is stored before the connectivity check, so it is recorded even when the
        // offline dialog is shown instead.
        GifState.selectedUrl = adapter.gifs.get(position).url;
        GifState.selectedId = adapter.gifs.get(position).id;
        if (!GifState.isOnline(adapter.activity)) {
            GifState.showNoInternetDialog(adapter.activity);
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(adapter.activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // A new ad is built on every online click and assigned to the adapter's field, which
            // the callbacks read back to show it; the placement id comes from a string resource.
            adapter.interstitialAd = new InterstitialAd(adapter.activity, adapter.activity.getResources().getString(R.string.Interstitial_ID_FaceBook));
            adapter.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Intent i = new Intent(adapter.activity, GIFActivity.class);
                    adapter.activity.startActivity(i);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    adapter.interstitialAd.show();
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
                    Intent i = new Intent(adapter.activity, GIFActivity.class);
                    adapter.activity.startActivity(i);
                }
            });
            adapter.interstitialAd.loadAd();
        }
        // The selection is logged on both paths, when the ad load has only just started.
        Log.e("adapter_url", GifState.selectedUrl+" ");
    }

    public ShowAdGifClickListener(GifAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
