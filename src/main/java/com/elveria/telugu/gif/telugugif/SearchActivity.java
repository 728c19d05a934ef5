/*
 * Full-screen activity that shows a banner ad above a vertical list of twelve fixed search
 * suggestions, which StickerAdapter renders. onCreate builds the banner first and then the list.
 * The back control and the system back key both finish the activity, and onDestroy releases the
 * banner, which relies on onCreate having created it.
 */
package com.elveria.telugu.gif.telugugif;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gif.ui.adapter.StickerAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {
    public RecyclerView categoryRecycler;
    public AdView adView;
    public ArrayList<String> suggestions;
    public StickerAdapter categoryAdapter;
    public RelativeLayout backLayout;

    public SearchActivity() {
        // Each activity instance starts with its own empty list, so the entries added in onCreate
        // appear only once for that instance.
        suggestions = new ArrayList<>();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // The banner holds this screen, so it is released with it.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        // The full-screen flag hides the status bar for this window only, so other screens keep
        // their own window settings.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The banner is built in code with the placement id from a string resource and a 50dp
        // height, because it is created here and not declared in the layout.
        adView = new AdView(this, getResources().getString(R.string.Banner_Id_FaceBook), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.lay_adsview);
        adContainer.addView(adView);
        // Loading is requested only after the banner has been added to its container.
        adView.loadAd();
        backLayout = findViewById(R.id.back);
        categoryRecycler = (RecyclerView) findViewById(R.id.recycler_sticker_category);

        RecyclerView.LayoutManager layoutCateManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        categoryRecycler.setLayoutManager(layoutCateManager);
        // Nested scrolling is turned off for the list, so it does not pass scroll events up to a
        // nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(categoryRecycler, false);
        // The adapter receives the suggestions in exactly this insertion order.
        suggestions.add("Brahmanandam");
        suggestions.add("Vadivelu");
        suggestions.add("Malayalam");
        suggestions.add("Mahesh Babu");
        suggestions.add("Telugu");
        suggestions.add("Tamil");
        suggestions.add("Prabhas");
        suggestions.add("Nagarjuna");
        suggestions.add("Nandamuri");
        suggestions.add("Vijay");
        suggestions.add("Rakul Preet");
        suggestions.add("Kajal Aggarwal");

        categoryAdapter = new StickerAdapter(SearchActivity.this, suggestions);

        categoryRecycler.setAdapter(categoryAdapter);
        // The on-screen back control calls onBackPressed, so it follows the same path as the
        // system back key and finishes the activity.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
