/*
 * Lists promoted apps in a four-column grid under a 50-high banner. The list is taken once, at
 * creation, from Global.adSource.getAppList(this) and handed to MoreAppAdapter together with the
 * same AdSource. Each bound row loads its icon through Glide, shows the name, shakes when its
 * animated flag is 1, and gets an AppItemClickListener built from the adapter and the row
 * position.
 */
package com.elveria.telugu.gif.telugugif;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.gif.ui.AppItemClickListener;
import app.model.AdItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.elveria.telugu.gif.telugugif.Common.Global;
import com.viapps.applibrery.Activity.AdSource;

import java.util.ArrayList;

public class MoreApp_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout backLayout;

    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /**
         * 'Here,Facebook add implemented **/
        bannerAd = new AdView(this, getResources().getString(R.string.Banner_Id_FaceBook), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.lay_adsview);
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
        /** Facebook add implementation end **/

        backLayout = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recycler_promotion_apps);
        // Four app icons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new MoreAppAdapter(this, Global.adSource.getAppList(this), Global.adSource));

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });
    }

    @Override
    public void onDestroy() {
        // The banner holds this screen, so it is released with it.
        bannerAd.destroy();
        super.onDestroy();
    }

    public class MoreAppAdapter extends RecyclerView.Adapter {
        /**
         * Loaded once in the constructor and shared by every row that shakes.
         */
        public Animation shake;
        /**
         * Kept as a public field next to the items; the click listener set in onBindViewHolder is
         * handed this adapter.
         */
        public AdSource adSource;
        public Context context;
        public ArrayList<AdItem> items;

        public class AppViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView name;


            public AppViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.img_app_icon);
                name = itemView.findViewById(R.id.txt_app_name);
            }
        }

        public MoreAppAdapter(Context context, ArrayList<AdItem> items, AdSource adSource) {
            this.context = context;
            this.items = items;
            this.adSource = adSource;
            this.shake = AnimationUtils.loadAnimation(context, R.anim.shake_animation);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // The cast holds because onCreateViewHolder only creates AppViewHolder.
            AppViewHolder viewHolder = (AppViewHolder) holder;
            // Any exception while binding is logged and swallowed, so a bad item leaves its row
            // partly bound instead of stopping the list.
            try {

                Glide.with(this.context).load(this.items.get(i).appIcon).into(viewHolder.icon);
                viewHolder.name.setText(this.items.get(i).appName);
                Log.i("LLLLL_APS", this.items.get(i).appName + " ** " + this.items.get(i).animated);
                // Only an animated value of exactly 1 starts the shake.
                if (this.items.get(i).animated == 1) {
                    viewHolder.itemView.startAnimation(this.shake);
                }
                // A new listener is made on each bind, carrying the position being bound.
                viewHolder.itemView.setOnClickListener(new AppItemClickListener(this, i));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("LLL_test :", "Exception : " + e.getMessage());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            return new AppViewHolder(LayoutInflater.from(this.context).inflate(R.layout.app_promotion_container, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
}
