package com.elveria.telugu.gif.telugugif;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.gif.ui.util.GifState;

import giphy.GiphyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command (see README): the Giphy replacement on 127.0.0.1, then the app as Android
 * starts it, the Global application from the manifest and the launcher activity resumed; prints
 * what the home screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        GiphyServer giphy = new GiphyServer(new File("stubs/giphy/catalog"));
        GifState.searchUrl = giphy.searchUrl();
        try {
            Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
            System.out.println("Home screen of " + home.getString(R.string.app_name) + " (Giphy replacement at " + GifState.searchUrl + "):");
            print(home.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        } finally {
            giphy.stop();
        }
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
