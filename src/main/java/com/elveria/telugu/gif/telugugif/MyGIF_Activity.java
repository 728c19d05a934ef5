/*
 * Shows the GIF files saved in a folder named after the app on external storage, one per row under
 * a 50-high banner. loadGifFiles scans that folder into a list of paths; when it is empty the
 * screen shows the empty-state text instead of the list. Each row's holder handles share, delete
 * and tap: share sends the file through a FileProvider URI, delete removes the file after a
 * confirmation and then drops it from the adapter's list, and tap opens a full-width popup of the
 * GIF.
 */
package com.elveria.telugu.gif.telugugif;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.gif.ui.TextHolder;
import app.gif.ui.BackClickListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyGIF_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public RelativeLayout backLayout;
    /**
     * Holds the latest image popup; each showImagePopup call replaces it.
     */
    public Dialog dialog = null;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygif);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        ArrayList<String> stringArrayList = new ArrayList();

        // Each loadGifFiles call rescans the folder; onCreate scans it three times, and the
        // adapter gets the list from the last scan.
        Log.i("LLLLLL", loadGifFiles().size() + "");


        bannerAd = new AdView(this, getResources().getString(R.string.Banner_Id_FaceBook), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.lay_adsview);
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();

        backLayout = findViewById(R.id.back);
        backLayout.setOnClickListener(new BackClickListener(this));

        emptyText = findViewById(R.id.txt_no_image);
        recyclerView = findViewById(R.id.recycler_my_creation);
        // Orientation 1 is vertical, and false keeps the normal item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));



        // Any entry in the folder counts, so even a single non-GIF file shows the list instead of
        // the empty text.
        if (loadGifFiles().size() != 0) {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new MyGifAdapter(this, loadGifFiles()));
        } else {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the path from the external storage root, a slash and the app_name string, then turns
     * every entry that listFiles returns into a TextHolder whose value is the full path. A missing
     * folder, a null listing (not a directory or an I/O error) or an empty one all give an empty
     * list, never null. Order follows listFiles, which does not sort.
     */
    public final List<TextHolder> loadGifFiles() {
        List<TextHolder> gifs = new ArrayList<>();

        String path = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);

        File currentFile = new File(path);
        if (currentFile.exists()) {

            File[] files = currentFile.listFiles();

            if (files != null && files.length != 0) {
                for (int i = 0; i < files.length; i++) {
                    TextHolder eachGif = new TextHolder();
                    files[i].getName();
                    eachGif.value = files[i].getPath();
                    gifs.add(eachGif);
                }
            }
        }
        return gifs;
    }

    public class MyGifAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<TextHolder> gifs;

        /**
         * Listeners are set once per holder and look up the row with getAdapterPosition at click
         * time, so they still point at the right file after other rows are removed.
         */
        public class GifViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public RelativeLayout shareButton, deleteButton;


            public GifViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.img_U_img);
                shareButton = itemView.findViewById(R.id.relative_share);
                deleteButton = itemView.findViewById(R.id.relative_delet);

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Are you sure you want to delete?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The file is deleted first; only a successful delete removes the
                                // entry from the list, so a failed delete keeps the row and shows
                                // an error toast.
                                if (new File(gifs.get(getAdapterPosition()).value).delete()) {

                                    gifs.remove(gifs.get(getAdapterPosition()));
                                    Toast.makeText(MyGIF_Activity.this, "Gif Deleted", Toast.LENGTH_SHORT).show();
                                    // notifyDataSetChanged rebinds every row; when the last GIF is
                                    // gone the list is swapped for the empty text.
                                    MyGifAdapter.this.notifyDataSetChanged();
                                    if (gifs.size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    Toast.makeText(MyGIF_Activity.this, "Error in Deleting Gif.", Toast.LENGTH_SHORT).show();
                                }
                                // Dismissed whether or not the delete worked.
                                dialog.dismiss();


                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.setTitle("Delete!");
                        builder.setIcon(R.drawable.ic_delete_my_creation);
                        builder.create().show();


                    }
                });

                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The authority is the package name plus ".fileprovider", which has to
                        // match a FileProvider declared for this app; the content URI lets the
                        // receiving app read the file without a raw path.
                        Uri uri = FileProvider.getUriForFile(
                                context,
                                getPackageName() + ".fileprovider",
                                new File(gifs.get(getAdapterPosition()).value));


                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // Typed as image/gif with the file in EXTRA_STREAM, and sent through a
                        // chooser so the user picks the target app.
                        intent.setType("image/gif");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(intent, "Share Emoji"));

                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Goes through the static helper, which only forwards to this activity's
                        // showImagePopup.
                        showImagePopupFor(MyGIF_Activity.this, gifs.get(getAdapterPosition()).value);
                    }
                });

            }
        }

        public MyGifAdapter(Context currentContext, List<TextHolder> gifs) {
            context = currentContext;
            this.gifs = gifs;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View cardView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_gif_layout, parent, false);
            return new GifViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GifViewHolder holder = (GifViewHolder) viewHolder;
            // Glide loads straight from the stored file path.
            Glide.with(context).load(gifs.get(position).value).into(holder.image);

        }

        @Override
        public int getItemCount() {
            return gifs.size();
        }
    }

    public static void showImagePopupFor(MyGIF_Activity activity, String imagePath) {
        activity.showImagePopup(imagePath);
    }

    public final void showImagePopup(String img) {
        // A fresh dialog is built on every tap.
        dialog = new Dialog(this);
        // Includes the container RelativeLayout and the external ImageView
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.full_image_popup);

        // A transparent window background leaves only the popup layout's own content visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        // Full screen width, with the height wrapping the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RelativeLayout main = dialog.findViewById(R.id.relative_select_image);
        ImageView imageView = dialog.findViewById(R.id.img_full_image);
        Glide.with(MyGIF_Activity.this).load(img).into(imageView);
        // Closes dialog when the container RelativeLayout is clicked

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the container closes the popup; setCancelable(true) also lets the back
                // key close it.
                dialog.dismiss();

            }
        });
    }

    public void onBackPressed() {
        // Only finishes this screen, returning to the one that opened it.
        finish();
    }

    @Override
    public void onDestroy() {
        // The banner holds this screen, so it is released with it.
        bannerAd.destroy();
        super.onDestroy();
    }
}
