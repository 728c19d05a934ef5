/*
 * Runs the GIF browsing screens against a local GiphyServer that serves the stubs/giphy/catalog
 * folder. Before each test, GifState.searchUrl is pointed at that server, and after each test the
 * server is stopped. loadedMain starts MainActivity and idles the main looper while the HTTP call
 * runs, until the loader is hidden, which marks a handled reply. The tests cover the default
 * search filling the grid, the category screen setting the next query, opening and saving a tapped
 * GIF, offline behaviour, malformed and empty replies, and a server error reply.
 */
package com.elveria.telugu.gif.telugugif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.AdDatabaseHelper;
import app.gif.ui.GifItem;
import app.gif.ui.GifResponseListener;
import app.gif.ui.util.GifState;

import giphy.GiphyServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** MainActivity's search against the Giphy replacement, SearchActivity and GIFActivity. */
public class GifBrowseTest extends AppTestCase {

    /**
     * The path is relative to the test's working directory. The save test compares the downloaded
     * file against a GIF in this folder.
     */
    private static final File CATALOG = new File("stubs/giphy/catalog");
    private GiphyServer giphy;

    @Before
    public void startGiphy() throws Exception {
        giphy = new GiphyServer(CATALOG);
        // AppTestCase's reset runs first and does not touch searchUrl, so setting it here makes
        // every search in these tests go to the local server.
        GifState.searchUrl = giphy.searchUrl();
    }

    @After
    public void stopGiphy() {
        giphy.stop();
    }

    private static MainActivity loadedMain() throws InterruptedException {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loader is hidden once any reply has been handled, whether empty, malformed or full,
        // so this waits for the search to finish.
        idleUntil(() -> main.loader.getVisibility() == View.GONE);
        return main;
    }

    private static List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (GifItem gif : GifState.gifs) {
            ids.add(gif.id);
        }
        return ids;
    }

    @Test
    public void resumeSearchesTheDefaultTermAndFillsTheGrid() throws Exception {
        MainActivity main = loadedMain();
        // The default term telugu matches these five catalog ids, in the order the server returns
        // them.
        assertEquals(List.of("brahmanandam-telugu-laugh", "mahesh-babu-telugu-smile", "prabhas-telugu-action",
                "telugu-comedy-laugh", "telugu-dance"), ids());
        assertEquals(5, main.adapter.getItemCount());
        assertEquals(View.VISIBLE, main.recyclerView.getVisibility());
        // The last row can be laid out and is shown, so all five results are reachable in the
        // visible grid.
        assertTrue(row(main.recyclerView, 4).isShown());
    }

    @Test
    public void aChosenCategoryIsSearchedOnReturnAndBackResetsIt() throws Exception {
        MainActivity main = loadedMain();
        // Online, the category tile starts SearchActivity. idle lets the start, which happens
        // after the tap, run before the check.
        main.catLayout.performClick();
        idle();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, SearchActivity.class), search.getComponent());

        SearchActivity categories = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        RecyclerView list = categories.categoryRecycler;
        // There is one row per entry of GifState.searchTerms, twelve in all.
        assertEquals(12, list.getAdapter().getItemCount());
        // Rows take turns among the six item layouts, each its own colour.
        int[] colours = new int[7];
        for (int i = 0; i < 7; i++) {
            colours[i] = ((ColorDrawable) row(list, i).getBackground()).getColor();
        }
        assertEquals(6, java.util.Arrays.stream(colours, 0, 6).distinct().count());
        // Row 6 repeats row 0's colour, so the six layouts cycle with period six.
        assertEquals(colours[0], colours[6]);

        View maheshBabu = row(list, 3);
        // Row 3 is searchTerms[3], "mahesh babu", shown with capitalised words. Tapping it sets
        // searchQuery to the lower-case term.
        assertEquals("Mahesh Babu", ((TextView) maheshBabu.findViewById(R.id.txt_sticker_btn)).getText().toString());
        maheshBabu.performClick();
        // A choice finishes SearchActivity. The new query is searched when MainActivity next
        // resumes.
        assertTrue(categories.isFinishing());

        // A fresh MainActivity stands for returning to the grid. Only one catalog GIF matches the
        // chosen term.
        main = loadedMain();
        assertEquals("mahesh babu", GifState.searchQuery);
        assertEquals(List.of("mahesh-babu-telugu-smile"), ids());

        // Back finishes MainActivity and clears the chosen category, so the next MainActivity
        // finds all five default results again.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        loadedMain();
        assertEquals(5, ids().size());
    }

    @Test
    public void aGifTapOpensItsScreenWhichSavesItAndOpensPromotions() throws Exception {
        // A single splash row gives GIFActivity's promotion list one row to tap.
        new AdDatabaseHelper(RuntimeEnvironment.getApplication()).insertSplashApp("1", "Promo", "icon", "pkg.promo", "https://example.org/promo", "", "", 0, "d");
        MainActivity main = loadedMain();
        // Tapping row 4 records that GIF's id and URL in GifState before the GIF screen is
        // started.
        row(main.recyclerView, 4).performClick();
        assertEquals("telugu-dance", GifState.selectedId);
        assertEquals(GifState.gifs.get(4).url, GifState.selectedUrl);
        idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, GIFActivity.class), open.getComponent());

        GIFActivity gif = Robolectric.buildActivity(GIFActivity.class, open).setup().get();
        gif.saveLayout.performClick();
        // The file sits under the external storage root, in the app-name folder, named after the
        // GIF's id.
        File saved = new File(Environment.getExternalStorageDirectory(), "Telugu GIF/telugu-dance.gif");
        // The saved file must be byte-for-byte equal to the catalog file the server sent.
        assertArrayEquals(Files.readAllBytes(new File(CATALOG, "telugu-dance.gif").toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("Gif Saved", ShadowToast.getTextOfLatestToast());

        assertEquals(1, gif.apps.size());
        // A promotion tap opens the link stored in the splash row.
        row(gif.appsRecycler, 0).performClick();
        assertEquals(Uri.parse("https://example.org/promo"), shadowOf(gif).getNextStartedActivity().getData());
    }

    @Test
    public void offlineNothingLoadsOrOpensButATappedGifIsRecorded() throws Exception {
        MainActivity main = loadedMain();
        // Going offline after the grid has loaded keeps its items. The tap still records
        // selectedUrl, but nothing starts and the no-connection alert shows.
        goOffline();
        main.catLayout.performClick();
        row(main.recyclerView, 0).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(GifState.gifs.get(0).url, GifState.selectedUrl);
        assertTrue(latestAlert().isShowing());

        // Clearing the list shows that a MainActivity created offline fetches nothing. Its loader
        // stays visible and the alert is shown again.
        GifState.gifs.clear();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(0, GifState.gifs.size());
        assertEquals(View.VISIBLE, offline.loader.getVisibility());
        assertTrue(latestAlert().isShowing());
    }

    @Test
    public void replyRulesMalformedShowsWhatWasReadAndEmptyHidesTheLoader() throws Exception {
        // Offline, the activity's own search does not run, so only the replies fed in by hand
        // change the state.
        goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listener is given reply objects directly, with no HTTP involved.
        GifResponseListener listener = new GifResponseListener(main);

        // An empty data array still hides the loader.
        listener.onResponse(new JSONObject("{\"data\":[]}"));
        assertEquals(View.GONE, main.loader.getVisibility());
        // The loader is shown again so the next reply's effect on it can be observed.
        main.loader.setVisibility(View.VISIBLE);

        // Malformed: the second item has no images; the first one read stays.
        listener.onResponse(new JSONObject("{\"data\":[{\"id\":\"a\",\"images\":{\"original\":{\"url\":\"u\"}}},{\"id\":\"b\"}]}"));
        // Parsing stops at item b, which has no images. Even so, the loader is hidden, the grid is
        // shown, and item a stays in the list.
        assertEquals(View.GONE, main.loader.getVisibility());
        assertEquals(View.VISIBLE, main.recyclerView.getVisibility());
        assertEquals(List.of("a"), ids());
    }

    @Test
    public void anErrorReplyFromTheServerShowsTheListAsItIs() throws Exception {
        // An unknown path makes the server answer with an error. The grid is then shown, empty.
        GifState.searchUrl = giphy.searchUrl().replace("/v1/gifs/search", "/v1/gifs/missing");
        MainActivity main = loadedMain();
        assertEquals(0, main.adapter.getItemCount());
        assertEquals(View.VISIBLE, main.recyclerView.getVisibility());
    }
}
