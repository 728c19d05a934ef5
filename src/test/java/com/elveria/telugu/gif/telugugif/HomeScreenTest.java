/*
 * Tests Main2Activity, the home screen, and the screens it leads to. The tests cover the
 * application globals, the four tile labels and the banner, the storage permission request and its
 * denial paths, and offline tile taps. They also cover tiles opening their screens after the
 * interstitial fails, Rate App's store page with its web fallback, Back leading to Exit_Activity
 * and its Exit control, and the resume counter in GifState. home() builds the screen and clears
 * the intents queued during setup, so later checks see only what taps start.
 */
package com.elveria.telugu.gif.telugugif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AdDatabaseHelper;
import app.gif.ui.util.GifState;

import com.elveria.telugu.gif.telugugif.Common.Global;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class HomeScreenTest extends AppTestCase {

    /**
     * These are the two storage permissions in the order the screen requests them. The results
     * arrays below follow the same order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static String tileText(View tile) {
        // Each tile is a view group whose first child is its label.
        return ((TextView) ((ViewGroup) tile).getChildAt(0)).getText().toString();
    }

    /** The home screen, with its storage permission request taken off the started activities. */
    private static Main2Activity home() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // Clears what setup queued, so getNextStartedActivity returns only the results of later
        // taps.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    @Test
    public void startSetsGlobalsAnalyticsAndShowsTheFourTilesAndBanner() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Global);
        // Global.appContext is the application object itself.
        assertSame(app, Global.appContext);
        // A fresh database holds no promotions.
        assertTrue(Global.adSource.getAppList(app).isEmpty());
        // Flurry 12.1.0 keeps the key handed to its Builder's build() here.
        assertEquals("YOUR_FLURRY_API_KEY", com.flurry.sdk.bk.a().b);

        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertEquals("GIF", tileText(home.gifLayout));
        assertEquals("My GIF", tileText(home.myGifLayout));
        assertEquals("More Apps", tileText(home.moreAppLayout));
        assertEquals("Rate App", tileText(home.rateAppLayout));
        LinearLayout banner = home.findViewById(R.id.lay_adsview);
        // The banner AdView is lay_adsview's first child and is the same object Main2Activity
        // keeps as bannerAd.
        assertSame(home.bannerAd, banner.getChildAt(0));
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // At phone size the empty banner takes no room from the tiles.
        View content = home.findViewById(android.R.id.content);
        // At 720 by 1280, the GIF tile must get a positive height while the banner is still empty.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        assertTrue(home.gifLayout.getHeight() > 0);
    }

    @Test
    public void storagePermissionIsAskedAndAPermanentDenialLeadsToSettings() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The screen uses request code 1, and the same code is used when the results are fed back.
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // -1 is PERMISSION_DENIED for both permissions. With no rationale to show, the screen
        // treats this as a permanent denial and shows a dialog.
        home.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        AlertDialog dialog = latestAlert();
        assertTrue(dialog.isShowing());
        // The negative button leads to a second, different dialog rather than ending the flow.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        AlertDialog again = latestAlert();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        shadowOf(home).clearNextStartedActivities();
        // The positive button opens this app's details page in system settings, addressed by a
        // package: URI.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", home.getPackageName(), null), settings.getData());
    }

    @Test
    public void permissionRulesGrantedNotAskedAndARationaleAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // When both permissions are already granted, the screen makes no request on create.
        shadowOf(app).grantPermissions(STORAGE);
        Main2Activity granted = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());

        shadowOf(app).denyPermissions(STORAGE);
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // With a rationale to show, a denial asks for the permissions again instead of showing a
        // dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        // No dialog was shown at all.
        assertNull(latestAlert());
        // A new request object was made, for the same two permissions in the same order.
        assertNotSame(first, shadowOf(home).getLastRequestedPermission());
        assertArrayEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void offlineTileTapShowsTheDialogAndOpensNothing() {
        Main2Activity home = home();
        // Going offline after creation lets the screen set up normally first.
        goOffline();
        for (View tile : new View[]{home.gifLayout, home.myGifLayout, home.moreAppLayout, home.rateAppLayout}) {
            tile.performClick();
            idle();
            assertTrue(latestAlert().isShowing());
            assertEquals("No internet connection", ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
            // Dismissing it means the next tile's check sees its own dialog, not this one.
            latestAlert().dismiss();
        }
        // No tile started anything while offline.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void screenTilesOpenTheirScreenWhenTheInterstitialFails() {
        Main2Activity home = home();
        // Rate App is left out here because it opens the store, not one of the app's screens.
        View[] tiles = {home.gifLayout, home.myGifLayout, home.moreAppLayout};
        Class<?>[] screens = {MainActivity.class, MyGIF_Activity.class, MoreApp_Activity.class};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            // Nothing starts on the tap itself. The screen opens only after the interstitial's
            // failure callback runs on the main looper.
            assertNull(shadowOf(home).getNextStartedActivity());
            idle();
            assertEquals(new ComponentName(home, screens[i]), shadowOf(home).getNextStartedActivity().getComponent());
        }
    }

    @Test
    public void rateAppOpensTheStorePageOrItsWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        Main2Activity home = home();
        home.rateAppLayout.performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The id in the URI is the app's package name, from getPackageName.
        assertEquals(Uri.parse("market://details?id=com.elveria.telugu.gif.telugugif"), store.getData());

        // Nothing handles the market URI: the web page for the same id opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elveria.telugu.gif.telugugif"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities(true), startActivity throws ActivityNotFoundException for intents
        // nothing resolves. The market URI therefore fails, and the web intent, registered to a
        // browser above, is started instead.
        shadowOf(app).checkActivities(true);
        home.rateAppLayout.performClick();
        idle();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backOpensTheExitScreenWhoseExitClosesTheApp() {
        // A single exit row gives the exit screen's list one row to tap.
        new AdDatabaseHelper(RuntimeEnvironment.getApplication()).insertExitApp("1", "Exit App", "icon", "pkg.exit", "https://example.org/exit", "", "", 0, "d");
        Main2Activity home = home();
        // Back finishes the home screen and starts Exit_Activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(new ComponentName(home, Exit_Activity.class), next.getComponent());

        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, next).setup().get();
        assertEquals(1, exit.recyclerView.getAdapter().getItemCount());
        View row = row(exit.recyclerView, 0);
        assertEquals("Exit App", ((TextView) row.findViewById(R.id.tv_package_name)).getText().toString());
        row.performClick();
        // A row tap opens the link stored in the exit row.
        assertEquals(Uri.parse("https://example.org/exit"), shadowOf(exit).getNextStartedActivity().getData());
        exit.findViewById(R.id.relative_exit).performClick();
        // The Exit control finishes the exit screen.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void everyResumeIsCounted() {
        ActivityController<Main2Activity> home = Robolectric.buildActivity(Main2Activity.class).setup();
        // setup resumes the activity once, so the count is 1.
        assertEquals(1, GifState.resumeCount);
        // A pause followed by a resume adds one.
        home.pause().resume();
        assertEquals(2, GifState.resumeCount);
        goOffline();
        // MainActivity's resume is counted too, even offline, bringing the total to 3. The counter
        // is shared by the screens through GifState.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, GifState.resumeCount);
    }
}
