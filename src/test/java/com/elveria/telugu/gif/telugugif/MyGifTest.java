/*
 * Tests the saved-GIF screen, which lists the files in the "Telugu GIF" folder of external
 * storage. Files are copied there before the activity is built, so setup sees them. Helpers then
 * drive the row buttons and the confirmation alert, and each step checks the adapter count and
 * which of the list and the empty text is visible.
 */
package com.elveria.telugu.gif.telugugif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class MyGifTest extends AppTestCase {

    /**
     * Copies one catalog GIF into the folder under the given name. mkdirs does no harm when the
     * folder already exists, but Files.copy fails if the target file already exists, so each name
     * is used only once per test.
     */
    private static File saved(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Telugu GIF");
        folder.mkdirs();
        File file = new File(folder, name);
        Files.copy(new File("stubs/giphy/catalog/telugu-dance.gif").toPath(), file.toPath());
        return file;
    }

    /**
     * Always acts on row 0 and presses the alert button given by its DialogInterface constant. It
     * then calls idle so the resulting work finishes before the caller asserts.
     */
    private static void delete(MyGIF_Activity screen, int button) {
        row(screen.recyclerView, 0).findViewById(R.id.relative_delet).performClick();
        latestAlert().getButton(button).performClick();
        idle();
    }

    @Test
    public void listsTheFolderShowsSharesAndDeletes() throws Exception {
        File first = saved("a.gif");
        File second = saved("b.gif");
        MyGIF_Activity screen = Robolectric.buildActivity(MyGIF_Activity.class).setup().get();
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        View row = row(screen.recyclerView, 0);
        row.performClick();
        assertTrue(screen.dialog.isShowing());
        screen.dialog.findViewById(R.id.relative_select_image).performClick();
        assertFalse(screen.dialog.isShowing());

        row.findViewById(R.id.relative_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The started activity is a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.elveria.telugu.gif.telugugif.fileprovider", uri.getAuthority());

        delete(screen, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.exists() && second.exists());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        // After one of the two files is deleted, one row remains, so the empty text stays hidden.
        delete(screen, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Gif Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.emptyText.getVisibility());
        delete(screen, DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists() || second.exists());
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        screen.backLayout.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyOrMissingFolderShowsTheEmptyText() {
        MyGIF_Activity screen = Robolectric.buildActivity(MyGIF_Activity.class).setup().get();
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }
}
