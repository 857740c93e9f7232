/*
 * Stores favourite videos in one SQLite table of text columns in favourite.db at version 1, with
 * the video id as primary key. The table is created only when the file is first opened. Each
 * method opens the database through the helper, which caches the connection, and acts on a single
 * id.
 */
package com.example.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites: one row per video in the table "favourite", keyed by the video's id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "favourite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourite (id TEXT PRIMARY KEY, title TEXT, image TEXT, type TEXT, "
                + "time TEXT, catname TEXT, playid TEXT, url TEXT, desc TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean getFavouriteById(String id) {
        Cursor cursor = getReadableDatabase().query("favourite", new String[]{"id"}, "id=?",
                new String[]{id}, null, null, null);
        // moveToFirst is true when the query matched a row. Because id is the primary key, there
        // is at most one.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    public void removeFavouriteById(String id) {
        getWritableDatabase().delete("favourite", "id=?", new String[]{id});
    }

    /**
     * SQLiteDatabase.insert returns -1 instead of throwing when a constraint fails. Adding an id
     * that is already stored therefore leaves the stored row as it was and reports nothing.
     */
    public void addFavourite(String table, ContentValues values, String nullColumnHack) {
        getWritableDatabase().insert(table, nullColumnHack, values);
    }
}
