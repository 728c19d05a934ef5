/*
 * Keeps app records in a single SQLite file at version 1, across three tables with the same
 * columns: splash, exit and interstitial. Each table has an insert method, a lookup that reports
 * whether any row has a given App_Name, and a reset that drops the table and then calls onCreate
 * to rebuild it empty. onCreate uses CREATE TABLE IF NOT EXISTS, so a reset leaves the other two
 * tables and their rows in place. Column names in the insert methods must match those in onCreate;
 * an insert naming an unknown column fails and returns false.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class AdDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Name of the file that SQLiteOpenHelper opens; a different name would open a separate, empty
     * database.
     */
    public static final String DATABASE_NAME = "adlibrery.db";

    public AdDatabaseHelper(@Nullable Context context) {
        // Version 1 with no cursor factory; raising this number makes the helper call onUpgrade,
        // which drops all three tables.
        super(context, DATABASE_NAME, null, 1);

    }

    /**
     * Adds one row to the exit table. Id is assigned by AUTOINCREMENT, so two calls with the same
     * values store two rows; hasExitApp tells whether a name is already there.
     */
    public boolean insertExitApp(String appid, String appname, String appicon, String packagename, String applink,String appbanner,String appdesc,int animate,String device_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("AppId", appid);
        contentValues.put("App_Name", appname);
        contentValues.put("App_Icon", appicon);
        contentValues.put("Pakage_Name", packagename);
        contentValues.put("App_Link", applink);
        contentValues.put("App_Banner", appbanner);
        contentValues.put("Short_Desc", appdesc);
        contentValues.put("Animeted", animate);
        contentValues.put("Device_id", device_id);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and -1
        // becomes false here.
        long result = db.insert("Table_Exit_App_Data", null, contentValues);
        // The connection is closed after each insert, and the next getWritableDatabase call opens
        // it again.
        db.close();
        if (result != -1)
        {
            return true;
        }
        return false;
    }

    public boolean hasExitApp(String appname) {

        String selectQuery = "Select * from Table_Exit_App_Data where App_Name = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null name into the text "null", so a null argument matches rows
        // whose name is that text instead of throwing.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});
        // getCount counts every matching row, but only whether the count is above zero matters.
        int i = cursor.getCount();
        cursor.close();
        return i > 0;
    }


    /**
     * Writes the same columns as insertExitApp, but into the interstitial table, whose name must
     * stay Table_Intrestial_App_Data in every statement here.
     */
    public boolean insertInterstitialApp(String appid, String appname, String appicon, String packageName, String applink,String appbanner,String appdesc,int animeted,String deviceid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("AppId", appid);
        contentValues.put("App_Name", appname);
        contentValues.put("App_Icon", appicon);
        contentValues.put("Pakage_Name", packageName);
        contentValues.put("App_Link", applink);
        contentValues.put("App_Banner", appbanner);
        contentValues.put("Short_Desc", appdesc);
        contentValues.put("Animeted", animeted);
        contentValues.put("Device_id", deviceid);
        long result = db.insert("Table_Intrestial_App_Data", null, contentValues);
        db.close();
        if (result != -1)
        {
            return true;
        }
        return false;
    }

    public boolean hasInterstitialApp(String appname) {

        String selectQuery = "Select * from Table_Intrestial_App_Data where App_Name = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});
        int i = cursor.getCount();
        cursor.close();
        return i > 0;
    }

    /**
     * animate goes into the INTEGER column Animeted, and every other argument goes into a TEXT
     * column.
     */
    public boolean insertSplashApp(String appid, String appname, String appicon, String packagename, String applink,String appbanner,String appdesc,int animate,String device_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("AppId", appid);
        contentValues.put("App_Name", appname);
        contentValues.put("App_Icon", appicon);
        contentValues.put("Pakage_Name", packagename);
        contentValues.put("App_Link", applink);
        contentValues.put("App_Banner", appbanner);
        contentValues.put("Short_Desc", appdesc);
        contentValues.put("Animeted", animate);
        contentValues.put("Device_id", device_id);
        long result = db.insert("Table_Splash_App_Data", null, contentValues);
        db.close();
        if (result != -1)
        {
            return true;
        }
        return false;
    }

    public boolean hasSplashApp(String appname) {

        String selectQuery = "Select * from Table_Splash_App_Data where App_Name = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});
        int i = cursor.getCount();
        cursor.close();
        return i > 0;
    }

    public void dropSplashTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Dropping and then calling onCreate leaves an empty splash table; onCreate also runs the
        // other two CREATE statements, which do nothing while those tables exist.
        db.execSQL("DROP TABLE IF EXISTS " + "Table_Splash_App_Data");
        this.onCreate(db);
    }


    public void dropExitTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + "Table_Exit_App_Data");
        this.onCreate(db);
    }

    public void dropInterstitialTable () {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + "Table_Intrestial_App_Data");
        // Unlike the insert methods, the reset methods leave the database open afterwards.
        this.onCreate(db);
    }


    /**
     * Called by SQLiteOpenHelper when the file is first created and by each reset method; IF NOT
     * EXISTS lets it run again without error on tables that already exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // All three tables share this schema. Id is the only key, and nothing makes AppId or
        // App_Name unique.
        String	createSplashTable =
                "CREATE TABLE IF NOT EXISTS "+"Table_Splash_App_Data"+"("+
                        "Id"+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                        "AppId"+" TEXT,"+
                        "App_Name"+" TEXT,"+
                        "App_Icon"+" TEXT,"+
                        "Pakage_Name"+" TEXT,"+
                        "App_Link"+" TEXT,"+
                        "App_Banner"+" TEXT,"+
                        "Short_Desc"+" TEXT,"+
                        "Animeted"+" INTEGER,"+
                        "Device_id"+" TEXT"+
                        ");";
        db.execSQL(createSplashTable);



        String	createExitTable =
                "CREATE TABLE IF NOT EXISTS "+"Table_Exit_App_Data"+"("+
                        "Id"+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                        "AppId"+" TEXT,"+
                        "App_Name"+" TEXT,"+
                        "App_Icon"+" TEXT,"+
                        "Pakage_Name"+" TEXT,"+
                        "App_Link"+" TEXT,"+
                        "App_Banner"+" TEXT,"+
                        "Short_Desc"+" TEXT,"+
                        "Animeted"+" INTEGER,"+
                        "Device_id"+" TEXT"+
                        ");";
        db.execSQL(createExitTable);

        String createInterstitialTable =
                "CREATE TABLE IF NOT EXISTS "+"Table_Intrestial_App_Data"+"("+
                        "Id"+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                        "AppId"+" TEXT,"+
                        "App_Name"+" TEXT,"+
                        "App_Icon"+" TEXT,"+
                        "Pakage_Name"+" TEXT,"+
                        "App_Link"+" TEXT,"+
                        "App_Banner"+" TEXT,"+
                        "Short_Desc"+" TEXT,"+
                        "Animeted"+" INTEGER,"+
                        "Device_id"+" TEXT"+
                        ");";
        db.execSQL(createInterstitialTable);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all three tables along with their rows and rebuilds them empty;
        // oldVersion and newVersion are never read.
        db.execSQL("DROP TABLE IF EXISTS " + "Table_Splash_App_Data");
        db.execSQL("DROP TABLE IF EXISTS " + "Table_Exit_App_Data");
        db.execSQL("DROP TABLE IF EXISTS " + "Table_Intrestial_App_Data");
        onCreate(db);

    }

}
