/*
 * Click handler that closes the given activity and every activity below it in the same task,
 * through finishAffinity.
 */
package app.gif.ui;

import android.view.View;

import com.elveria.telugu.gif.telugugif.Exit_Activity;

public class ExitClickListener implements View.OnClickListener {
    private final Exit_Activity activity;

    public ExitClickListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
