/*
 * Shows a two-column grid of GIFs from a search API, chosen by the category held in GifState. Each
 * onResume maps GifState.category to a search term, stores it in GifState.searchQuery and, when
 * online, requests the first 25 results as JSON; GifResponseListener is given this activity to
 * handle the reply, while the grid's adapter reads the shared GifState.gifs list. Tapping the
 * category tile loads an interstitial behind a progress dialog and opens SearchActivity once the
 * ad closes or fails. Leaving through back clears the category, so the next visit starts from the
 * default query.
 */
package com.elveria.telugu.gif.telugugif;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import app.gif.ui.adapter.GifAdapter;
import app.gif.ui.GifResponseListener;
import app.gif.ui.util.GifState;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public GifAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public ProgressBar loader;
    public RelativeLayout backLayout;
    public RelativeLayout catLayout;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    /**
     * Copy of GifState.category taken at each resume; empty means no category.
     */
    public String selectedCategory = "";

    @Override
    public void onResume() {
        super.onResume();
        GifState.resumeCount++;
        GifState.refreshAds(this);

        // Read in onResume rather than onCreate, so a category picked on another screen applies
        // when the user returns here.
        selectedCategory = GifState.category;
        // Empty maps to "telugu"; each named category maps to a fixed slot of
        // GifState.searchTerms, for example "Prabhas" gives searchTerms[6]. Any other value leaves
        // searchQuery as it was.
        if (selectedCategory.equals("")) {
            GifState.searchQuery = "telugu";
        } else if (selectedCategory.equals("Brahmanandam")) {
            GifState.searchQuery = GifState.searchTerms[0];
        } else if (selectedCategory.equals("Vadivelu")) {
            GifState.searchQuery = GifState.searchTerms[1];
        } else if (selectedCategory.equals("Malayalam")) {
            GifState.searchQuery = GifState.searchTerms[2];
        } else if (selectedCategory.equals("Mahesh Babu")) {
            GifState.searchQuery = GifState.searchTerms[3];
        } else if (selectedCategory.equals("Telugu")) {
            GifState.searchQuery = GifState.searchTerms[4];
        } else if (selectedCategory.equals("Tamil")) {
            GifState.searchQuery = GifState.searchTerms[5];
        } else if (selectedCategory.equals("Prabhas")) {
            GifState.searchQuery = GifState.searchTerms[6];
        } else if (selectedCategory.equals("Nagarjuna")) {
            GifState.searchQuery = GifState.searchTerms[7];
        } else if (selectedCategory.equals("Nandamuri")) {
            GifState.searchQuery = GifState.searchTerms[8];
        } else if (selectedCategory.equals("Vijay")) {
            GifState.searchQuery = GifState.searchTerms[9];
        } else if (selectedCategory.equals("Rakul Preet")) {
            GifState.searchQuery = GifState.searchTerms[10];
        } else if (selectedCategory.equals("Kajal Aggarwal")) {
            GifState.searchQuery = GifState.searchTerms[11];
        }
        if (!GifState.isOnline(MainActivity.this)) {
            GifState.showNoInternetDialog(MainActivity.this);
        } else {

            if (GifState.isOnline(MainActivity.this)) {
                Log.e("Url :", "https://api.giphy.com/v1/gifs/search?q=" + GifState.searchQuery);
                ANRequest.GetRequestBuilder anLoading = AndroidNetworking.get(GifState.searchUrl + GifState.searchQuery);
                // The same page is asked for each time: 25 results from offset 0, rated G, in
                // English, so every resume reloads the first page.
                anLoading.addQueryParameter("limit", "25");
                anLoading.addQueryParameter("offset", "0");
                anLoading.addQueryParameter("rating", "G");
                anLoading.addQueryParameter("lang", "en");
                anLoading.setPriority(Priority.HIGH);
                // The request runs asynchronously at high priority; the listener receives this
                // activity, which exposes its loader, adapter and grid as public fields.
                anLoading.build().getAsJSONObject(new GifResponseListener(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // permitAll drops every thread-policy check for the thread this runs on, the main thread,
        // so disk or network work there is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        /** Facebook add code start**/
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.Interstitial_ID_FaceBook));
        // A 50-high banner, unlike the larger rectangle on the menu screen.
        bannerAd = new AdView(this, getResources().getString(R.string.Banner_Id_FaceBook), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.lay_adsview);
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();


        backLayout = findViewById(R.id.back);
        TextView txtCat = findViewById(R.id.txt_cat_id);
        catLayout = findViewById(R.id.relative_cat);

        loader = findViewById(R.id.loader);
        recyclerView = findViewById(R.id.recyclerv_view);
        // Two vertical columns whose items keep their own heights.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built over the shared GifState.gifs list, so the grid shows whatever that
        // list holds when notified.
        adapter = new GifAdapter(this, GifState.gifs);
        recyclerView.setAdapter(adapter);

        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Routed through onBackPressed so the back tile and the back key both clear the
                // category.
                onBackPressed();
            }

        });

        catLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, only the no-internet dialog shows; no ad load starts and no search
                // screen opens.
                if (!GifState.isOnline(MainActivity.this)) {
                    GifState.showNoInternetDialog(MainActivity.this);
                } else {


                    // Not cancelable, so it stays until the ad either loads or fails, and both of
                    // those callbacks dismiss it.
                    final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // A new listener is set on every tap, replacing the previous one, before
                    // loadAd starts the request.
                    interstitialAd.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // SearchActivity opens only after the user closes the ad; the progress
                            // dialog was already dismissed in onAdLoaded.
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // A failed ad load still leads to the search screen, so the tap is not
                            // lost when no ad is available.
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Shown as soon as it loads; the search screen then waits for
                            // onInterstitialDismissed.
                            interstitialAd.show();

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    interstitialAd.loadAd();
                }
            }
        });
    }

    public void onBackPressed() {


        // Clearing the shared category makes the next onResume here fall back to the default
        // "telugu" query.
        GifState.category = "";
        finish();
    }

    @Override
    public void onDestroy() {
        // The ads hold this screen, so they are released with it.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
