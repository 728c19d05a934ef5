/*
 * Checks AdAdapter and ExitAdAdapter against one set of expectations through the shared checkRows
 * helper. Each test builds a two-row list (row 0 still, row 1 animated) and binds it in a
 * RecyclerView. The helper then checks three things: the row text, that only the animated row
 * receives the adapter's own animation object exactly 500 ms after binding, and that taps are
 * reported by position only once a listener exists. Each test passes a Runnable so the helper can
 * install that adapter's listener partway through.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AdItem;

import com.elveria.telugu.gif.telugugif.AppTestCase;
import com.elveria.telugu.gif.telugugif.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** AdAdapter and ExitAdAdapter: one rule set, checked on both. */
public class AdAdaptersTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A one-slot array lets the listener lambdas store the tapped position. -1 means no tap has
     * been reported.
     */
    private final int[] tapped = {-1};

    private static ArrayList<AdItem> items() {
        ArrayList<AdItem> items = new ArrayList<>();
        // animated takes 0 and then 1, so row 0 has animated=0 and row 1 has animated=1. Each
        // row's name and link end in the same digit.
        for (int animated = 0; animated < 2; animated++) {
            AdItem item = new AdItem();
            item.appName = "App " + animated;
            item.appIcon = "icon";
            item.url = "https://example.org/" + animated;
            item.animated = animated;
            items.add(item);
        }
        return items;
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }

    /** Binds both rows, checks the animation rule and the tap rules, with the listener set by setListener. */
    private void checkRows(RecyclerView list, android.view.animation.Animation shared, Runnable setListener) {
        View still = row(list, 0);
        View animated = row(list, 1);
        assertEquals("App 1", ((TextView) animated.findViewById(R.id.tv_package_name)).getText().toString());

        // At 499 ms of main-looper time the animation has not started. One more millisecond,
        // reaching 500, must start it, which pins the delay exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(animated.findViewById(R.id.ll_mainlay).getAnimation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // assertSame requires the row to carry the adapter's shared animation instance, not a new
        // one.
        assertSame(shared, animated.findViewById(R.id.ll_mainlay).getAnimation());
        assertNull(still.findViewById(R.id.ll_mainlay).getAnimation());

        // With no listener set, a tap must do nothing and not throw, so tapped stays -1.
        animated.performClick();
        assertEquals(-1, tapped[0]);
        setListener.run();
        // Once setListener has run, a tap on row 1 must report position 1.
        animated.performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void adAdapterBindsAnimatesAfterHalfASecondAndReportsTaps() {
        final AdAdapter adapter = new AdAdapter(context, items());
        checkRows(list(adapter), adapter.animation, () -> adapter.listener = (view, position) -> tapped[0] = position);
    }

    @Test
    public void exitAdAdapterBindsAnimatesAfterHalfASecondAndReportsTaps() {
        final ExitAdAdapter adapter = new ExitAdAdapter(items(), context);
        checkRows(list(adapter), adapter.animation, () -> adapter.listener = (view, position) -> tapped[0] = position);
    }

}
