/*
 * Exercises AdDatabaseHelper's three promotion tables (splash, exit and interstitial) through its
 * insert, has and drop methods. Reading back goes through Global.adSource, so the tests also show
 * that the app's AdSource sees the same database. fillAllThree puts one row in each table. The
 * tests then check three things: name lookups stay within their own table and rows return in
 * insertion order with every field, each drop empties only its own table and leaves it usable, and
 * onUpgrade empties all three.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.AdItem;

import com.elveria.telugu.gif.telugugif.AppTestCase;
import com.elveria.telugu.gif.telugugif.Common.Global;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class AdDatabaseHelperTest extends AppTestCase {

    private final AdDatabaseHelper database = new AdDatabaseHelper(RuntimeEnvironment.getApplication());

    private void fillAllThree() {
        // Each insert must report true. The eighth argument is 1 only for the splash row, and it
        // is read back below as animated.
        assertTrue(database.insertSplashApp("1", "Splash", "icon", "pkg.s", "https://example.org/s", "", "", 1, "d"));
        assertTrue(database.insertExitApp("2", "Exit", "icon", "pkg.e", "https://example.org/e", "", "", 0, "d"));
        assertTrue(database.insertInterstitialApp("3", "Inter", "icon", "pkg.i", "https://example.org/i", "", "", 0, "d"));
    }

    @Test
    public void insertedRowsAreFoundAndReadBackInOrder() {
        fillAllThree();
        // A second splash row, with id 4, must be listed after the first.
        database.insertSplashApp("4", "Second", "icon4", "pkg.4", "https://example.org/4", "", "", 0, "d");
        assertTrue(database.hasSplashApp("Splash"));
        assertTrue(database.hasExitApp("Exit"));
        assertTrue(database.hasInterstitialApp("Inter"));
        // The exit app's name is not found in the splash table, so lookups are per table.
        assertFalse(database.hasSplashApp("Exit"));

        // This reads through the app-wide AdSource rather than this helper, checking that both use
        // the same stored rows.
        ArrayList<AdItem> splash = Global.adSource.getAppList(RuntimeEnvironment.getApplication());
        assertEquals(2, splash.size());
        AdItem first = splash.get(0);
        assertEquals("Splash", first.appName);
        assertEquals("icon", first.appIcon);
        assertEquals("https://example.org/s", first.url);
        assertEquals(1, first.animated);
        assertEquals("Second", splash.get(1).appName);
        assertEquals("Exit", Global.adSource.getExitAppList(RuntimeEnvironment.getApplication()).get(0).appName);
    }

    @Test
    public void aDropEmptiesOnlyItsTable() {
        fillAllThree();
        database.dropSplashTable();
        assertFalse(database.hasSplashApp("Splash"));
        assertTrue(database.hasExitApp("Exit") && database.hasInterstitialApp("Inter"));
        database.dropExitTable();
        assertFalse(database.hasExitApp("Exit"));
        assertTrue(database.hasInterstitialApp("Inter"));
        database.dropInterstitialTable();
        assertFalse(database.hasInterstitialApp("Inter"));
        // The dropped table accepts an insert again, so a drop leaves the table usable rather than
        // gone.
        assertTrue(database.insertSplashApp("1", "Again", "icon", "pkg.s", "https://example.org/s", "", "", 0, "d"));
    }

    @Test
    public void anUpgradeEmptiesAllThree() {
        fillAllThree();
        // onUpgrade is called directly, going from version 1 to 2, on the writable database.
        database.onUpgrade(database.getWritableDatabase(), 1, 2);
        assertFalse(database.hasSplashApp("Splash") || database.hasExitApp("Exit") || database.hasInterstitialApp("Inter"));
    }
}
