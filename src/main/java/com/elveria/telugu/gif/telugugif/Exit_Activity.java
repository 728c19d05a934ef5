/*
 * Builds the exit screen. It reads the exit-table promotions from Global.adSource and lists them
 * in a vertical RecyclerView whose row taps open each app's link. The Exit control is handed to
 * ExitClickListener, which closes the app.
 */
package com.elveria.telugu.gif.telugugif;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExitAdAdapter;
import app.gif.ui.ExitClickListener;
import app.model.AdItem;

import com.elveria.telugu.gif.telugugif.Common.Global;

import java.util.ArrayList;

/**
 * The screen shown on leaving the app: the exit promotions, and an Exit control that closes the
 * app.
 */
public class Exit_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<AdItem> apps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // The list is read once on create. The row callback below indexes this same list, which is
        // also the one given to the adapter, so positions match.
        apps = Global.adSource.getExitAppList(this);
        recyclerView = findViewById(R.id.recycler_exit_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ExitAdAdapter adapter = new ExitAdAdapter(apps, this);
        adapter.listener = new ExitAdAdapter.ExitAdClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the adapter position. It is valid in apps because the adapter
                // displays exactly this list.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).url)));
            }
        };
        recyclerView.setAdapter(adapter);

        findViewById(R.id.relative_exit).setOnClickListener(new ExitClickListener(this));
    }
}
