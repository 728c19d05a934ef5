/*
 * Vertical, non-reversed linear layout manager whose smooth scrolls run at a custom speed.
 * smoothScrollToPosition builds a LinearSmoothScroller with the GIFActivity as its context, aims
 * it at the requested position and starts it.
 */
package app.gif.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.telugu.gif.telugugif.GIFActivity;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    private final GIFActivity activity;

    public SmoothLinearLayoutManager(GIFActivity activity, Context context) {
        super(context, VERTICAL, false);
        this.activity = activity;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
            // Milliseconds spent per pixel while scrolling
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by densityDpi keeps the physical speed the same across screens: at 160
                // dpi each pixel takes 5/160 ≈ 0.031 ms, and at 480 dpi 5/480 ≈ 0.010 ms.
                return (5f / (displayMetrics.densityDpi));
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
