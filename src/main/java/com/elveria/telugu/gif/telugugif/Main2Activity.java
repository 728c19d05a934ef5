/*
 * Serves as the home menu: it goes fullscreen, asks for external storage read and write access on
 * API 23 and later, places a 250-high rectangle banner, and gives each of the four tiles its own
 * click listener from app.gif.ui, built with this activity. Permission answers come back through
 * onRequestPermissionsResult, which either asks again or opens a settings dialog that can only be
 * left by going to settings. Every resume raises the shared GifState.resumeCount and refreshes
 * ads, and the back key swaps this screen for the exit screen.
 */
package com.elveria.telugu.gif.telugugif;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.gif.ui.ShowAdMainClickListener;
import app.gif.ui.ShowAdMyGifClickListener;
import app.gif.ui.ShowAdMoreAppClickListener;
import app.gif.ui.ShowAdRateAppClickListener;
import app.gif.ui.util.GifState;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class Main2Activity extends AppCompatActivity {

    public RelativeLayout gifLayout, myGifLayout, moreAppLayout, rateAppLayout;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runtime permission checks only exist from API 23; on older versions storage access is
        // granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are asked for together under request code 1, the only code
                // onRequestPermissionsResult handles.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 1);
            }
        }

        gifLayout = findViewById(R.id.relative_gif);
        myGifLayout = findViewById(R.id.relative_mygif);
        moreAppLayout = findViewById(R.id.relative_moreapp);
        rateAppLayout = findViewById(R.id.relative_rateapp);
        /** Facebook add code start***/
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.Interstitial_ID_FaceBook));
        // This screen uses the 250-high rectangle size, while the other screens use a 50-high
        // banner.
        bannerAd = new AdView(this, getResources().getString(R.string.Banner_Id_FaceBook), AdSize.RECTANGLE_HEIGHT_250);

        // Add the ad view to your activity layout
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.lay_adsview);
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
        /** Facebook Add code end **/
        /**  Gif category layout selection **/
        gifLayout.setOnClickListener(new ShowAdMainClickListener(this));

        myGifLayout.setOnClickListener(new ShowAdMyGifClickListener(this));

        moreAppLayout.setOnClickListener(new ShowAdMoreAppClickListener(this));

        rateAppLayout.setOnClickListener(new ShowAdRateAppClickListener(this));

        // Checked after the tiles are wired, so the menu is fully set up even when the no-internet
        // dialog appears over it.
        if (!GifState.isOnline(this)) {
            GifState.showNoInternetDialog(this);
        }

    }

    /**
     * Not cancelable: the positive button opens this app's system settings page, and the negative
     * button dismisses the dialog and immediately shows it again, so it keeps returning until the
     * user goes to settings.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to enable permissions to use this feature");
        builder.setCancelable(false);
        builder.setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI built from this app's package name points the app-details settings
                // action at this app's own page.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showPermissionDialog();
            }
        });
        builder.create().show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The exit screen is started first, then finishAffinity closes this activity and those below
     * it in the task with the same affinity, leaving the exit screen on top.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, Exit_Activity.class));
        finishAffinity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // Denied without a rationale to show: only the settings screen can grant it now
                    boolean showSettings;
                    // shouldShowRequestPermissionRationale exists only from API 23, so older
                    // versions go straight to the settings dialog.
                    if (Build.VERSION.SDK_INT < 23) {
                        showSettings = true;
                    } else {
                        showSettings = !shouldShowRequestPermissionRationale(permission);
                    }
                    if (showSettings) {
                        Log.i("LLLLLLLLL :", "CHECKED");
                        showPermissionDialog();
                        // Returning here stops the scan, so at most one settings dialog opens per
                        // result.
                        return;
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                        // Only a denied READ that can still show a rationale asks again, for both
                        // permissions; a denied WRITE in the same state is passed over. Example:
                        // results WRITE denied and READ denied, both with a rationale: index 0
                        // does nothing, index 1 re-requests.
                        Log.i("LLLLLLLLL :", "UNCHECKED");
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The static counter rises on every return to this screen, and refreshAds is handed this
        // activity to act on.
        GifState.resumeCount++;
        GifState.refreshAds(this);

    }

    @Override
    public void onDestroy() {
        // The ads hold this screen, so they are released with it.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

}
