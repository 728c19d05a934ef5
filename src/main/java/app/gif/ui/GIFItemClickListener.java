package app.gif.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.gif.ui.listener.ItemClickListener;

import com.elveria.telugu.gif.telugugif.GIFActivity;

/**
 * Opens the link of the tapped entry in activity.apps with any app that can view it.
 */
public class GIFItemClickListener implements ItemClickListener {

    private final GIFActivity activity;

    @Override
    public void onItemClick(View view, int position) {

        Log.e(" pos : ", " " + position);

        // A position outside activity.apps or an unparsable URL lands in the outer catch and is
        // only printed.
        try {
            String url = activity.apps.get(position).url;
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivity(i);
            } catch (ActivityNotFoundException anfe) {
                // Runs only when no app can handle the first view intent: the system chooser then
                // tells the user that no app can open the link.
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public GIFItemClickListener(GIFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
