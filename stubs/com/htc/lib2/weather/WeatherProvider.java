/*
 * Stand-in for the Weather app's data provider. Tables: locations (saved places per app),
 * weather (the current weather per location code) and settings (name, value). A URI's last
 * segment names the table.
 */
package com.htc.lib2.weather;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class WeatherProvider extends ContentProvider {
    public static final String AUTHORITY = "com.htc.lib2.weather";
    public static final Uri LOCATIONS = Uri.parse("content://" + AUTHORITY + "/locations");
    public static final Uri WEATHER = Uri.parse("content://" + AUTHORITY + "/weather");
    public static final Uri SETTINGS = Uri.parse("content://" + AUTHORITY + "/settings");

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), "weather.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE locations (_id INTEGER PRIMARY KEY, app TEXT, code TEXT,"
                        + " name TEXT, state TEXT, country TEXT, latitude TEXT, longitude TEXT,"
                        + " timezone TEXT, timezoneId TEXT)");
                db.execSQL("CREATE TABLE weather (code TEXT PRIMARY KEY, conditionId INTEGER,"
                        + " tempC TEXT, tempF TEXT, highC TEXT, highF TEXT, lowC TEXT, lowF TEXT,"
                        + " triggerTime INTEGER, timezoneId TEXT)");
                db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return mHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mHelper.getWritableDatabase().insertWithOnConflict(uri.getLastPathSegment(), null,
                values, SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, Long.toString(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the Weather data is only read and added to");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the Weather data is only read and added to");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
