package app.gif.ui.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import app.gif.ui.GifItem;

import com.elveria.telugu.gif.telugugif.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

/**
 * State shared by the screens: the search results, the chosen category and GIF, and the
 * network and ad helpers they all call.
 */
public class GifState {

    public static ArrayList<GifItem> gifs = new ArrayList<>();
    /** The chosen category's name, "" for the default search. */
    public static String category = "";
    public static String selectedUrl;
    public static String selectedId;
    public static String selectedPosition;
    public static int layoutIndex = 0;
    public static String searchQuery = "telugu";
    /** One term per SearchActivity suggestion, in the same order. */
    public static String[] searchTerms = {"brahmanandam", "vadivelu", "malayalam", "mahesh babu", "telugu", "tamil",
            "prabhas", "nagarjuna", "nandamuri", "vijay", "rakul preet", "kajal aggarwal"};
    public static int resumeCount = 0;
    /** The Giphy search address; the query term is appended to it. */
    public static String searchUrl = "https://api.giphy.com/v1/gifs/search?api_key=YOUR_GIPHY_API_KEY&q=";

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void showNoInternetDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("No internet connection")
                .setPositiveButton("OK", null)
                .create()
                .show();
    }

    /**
     * Every third counted resume loads an interstitial and shows it once it has loaded.
     */
    public static void refreshAds(Activity activity) {
        if (resumeCount % 3 != 0) {
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.Interstitial_ID_FaceBook));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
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
            }
        });
        interstitialAd.loadAd();
    }
}
