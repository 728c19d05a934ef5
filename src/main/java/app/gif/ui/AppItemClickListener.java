/*
 * Turns a tap on a More Apps row into a view intent for that row's link. The item is looked up
 * from the adapter's list only at tap time, and the intent is launched through the adapter's
 * context.
 */
package app.gif.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elveria.telugu.gif.telugugif.MoreApp_Activity;

/**
 * Opens the store link of one promoted app on the More Apps screen.
 */
public class AppItemClickListener implements View.OnClickListener {
    private final MoreApp_Activity.MoreAppAdapter adapter;
    /**
     * This is the row index captured when the listener was built. It is read from adapter.items
     * only on tap, so the list must still hold that index then.
     */
    private final int position;

    public AppItemClickListener(MoreApp_Activity.MoreAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).url));
        adapter.context.startActivity(intent);
    }
}
