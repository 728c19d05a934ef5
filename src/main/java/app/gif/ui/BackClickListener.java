/*
 * Click handler that forwards any click on its view to the given activity's back-press handling,
 * whichever view was clicked.
 */
package app.gif.ui;

import android.view.View;

import com.elveria.telugu.gif.telugugif.MyGIF_Activity;

public class BackClickListener implements View.OnClickListener {
    private final MyGIF_Activity activity;

    public BackClickListener(MyGIF_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
