package com.viapps.applibrery.Activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.AdDatabaseHelper;
import app.model.AdItem;

import java.util.ArrayList;

/**
 * Reads the promoted apps that AdDatabaseHelper stores, one AdItem a row, in insertion order.
 */
public class AdSource {

    private final AdDatabaseHelper database;

    public AdSource(Context context) {
        database = new AdDatabaseHelper(context);
    }

    /** The splash table's rows, listed on More Apps and beside a GIF. */
    public ArrayList<AdItem> getAppList(Context context) {
        return readApps("Table_Splash_App_Data");
    }

    /** The exit table's rows, listed on the exit screen. */
    public ArrayList<AdItem> getExitAppList(Context context) {
        return readApps("Table_Exit_App_Data");
    }

    private ArrayList<AdItem> readApps(String table) {
        ArrayList<AdItem> apps = new ArrayList<>();
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT App_Name, App_Icon, App_Link, Animeted FROM " + table + " ORDER BY Id", null);
        while (cursor.moveToNext()) {
            AdItem app = new AdItem();
            app.appName = cursor.getString(0);
            app.appIcon = cursor.getString(1);
            app.url = cursor.getString(2);
            app.animated = cursor.getInt(3);
            apps.add(app);
        }
        cursor.close();
        return apps;
    }
}
