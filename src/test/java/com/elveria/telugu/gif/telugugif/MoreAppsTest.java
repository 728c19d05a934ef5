/*
 * Checks the promoted-apps screen end to end. Two apps are stored through the ad database before
 * the activity is built, so its list can read them at setup. The test then inspects the grid,
 * compares the two rows' animations, taps a row to catch the outgoing view intent, and taps back
 * to close the screen.
 */
package com.elveria.telugu.gif.telugugif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.database.AdDatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MoreAppsTest extends AppTestCase {

    @Test
    public void showsThePromotedAppsShakesHighlightedOnesAndOpensTheTappedLink() {
        AdDatabaseHelper database = new AdDatabaseHelper(RuntimeEnvironment.getApplication());
        // The eighth argument is 1 here and 0 for the next app; the later assertions expect an
        // animation on this app's row only.
        database.insertSplashApp("1", "Highlighted", "icon1", "pkg.one", "https://example.org/one", "", "", 1, "d");
        database.insertSplashApp("2", "Plain", "icon2", "pkg.two", "https://example.org/two", "", "", 0, "d");
        MoreApp_Activity screen = Robolectric.buildActivity(MoreApp_Activity.class).setup().get();
        assertEquals(4, ((GridLayoutManager) screen.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        // Row 0 holds the app inserted first, as the name check below confirms.
        View highlighted = row(screen.recyclerView, 0);
        View plain = row(screen.recyclerView, 1);
        assertEquals("Highlighted", ((TextView) highlighted.findViewById(R.id.txt_app_name)).getText().toString());
        assertNotNull(highlighted.getAnimation());
        assertNull(plain.getAnimation());

        plain.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.org/two"), open.getData());

        screen.backLayout.performClick();
        assertTrue(screen.isFinishing());
    }
}
