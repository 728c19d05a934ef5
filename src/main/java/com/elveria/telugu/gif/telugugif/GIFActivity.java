/*
 * Displays the GIF at GifState.selectedUrl full screen through Glide and lets the save control
 * download it to external storage. Below it, the splash-table promotions are listed, with taps
 * reported to GIFItemClickListener. The grid screen must have set GifState.selectedUrl and
 * selectedId before this activity starts, since both the display and the saved file name read
 * them.
 */
package com.elveria.telugu.gif.telugugif;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdAdapter;
import app.gif.ui.GIFItemClickListener;
import app.gif.ui.SmoothLinearLayoutManager;
import app.gif.ui.util.GifState;
import app.model.AdItem;

import com.bumptech.glide.Glide;
import com.elveria.telugu.gif.telugugif.Common.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the GIF chosen on the grid, saves it into the My GIF folder, and lists promoted apps.
 */
public class GIFActivity extends AppCompatActivity {

    public ImageView gifView;
    public RelativeLayout saveLayout;
    public RecyclerView appsRecycler;
    public ArrayList<AdItem> apps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        // Hides the status bar while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        gifView = findViewById(R.id.img_gif);
        Glide.with(this).load(GifState.selectedUrl).into(gifView);

        saveLayout = findViewById(R.id.relative_save);
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGif();
            }
        });

        apps = Global.adSource.getAppList(this);
        appsRecycler = findViewById(R.id.recycler_apps);
        appsRecycler.setLayoutManager(new SmoothLinearLayoutManager(this, this));
        AdAdapter adAdapter = new AdAdapter(this, apps);
        adAdapter.listener = new GIFItemClickListener(this);
        appsRecycler.setAdapter(adAdapter);
    }

    /**
     * Downloads the shown GIF into the folder MyGIF_Activity lists, named after its id.
     */
    public void saveGif() {
        // The folder is named after the app_name string under the external storage root. With
        // app_name Telugu GIF and id telugu-dance, the file becomes Telugu GIF/telugu-dance.gif.
        // If the folder cannot be made, FileOutputStream fails and the IOException branch runs.
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        folder.mkdirs();
        // The same id always maps to the same file name, so saving a GIF again overwrites the
        // earlier file.
        File file = new File(folder, GifState.selectedId + ".gif");
        // try-with-resources closes both the network stream and the file stream whether the copy
        // succeeds or throws.
        try (InputStream in = new URL(GifState.selectedUrl).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream. Only the n bytes
            // actually read each time are written.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            Toast.makeText(this, "Gif Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error in Saving Gif.", Toast.LENGTH_SHORT).show();
        }
    }
}
