/*
 * Serves one SQLite table through a ContentProvider. Every call except getType first passes check,
 * which accepts only the bare table uri. The helper opens the database file lazily, on the first
 * query or write. Each successful change then calls notifyChange, so observers of CONTENT_URI can
 * reload.
 */
package com.melrilin.punch.app.install3partapp;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The apps installed for try-an-app tasks (table app_try: _id, package_name, install_time).
 * Each change is notified on its uri, which the task list watches.
 */
public class InstallAppsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.melrilin.punch.app.install3partapp.InstallAppsProvider";
    public static final String TABLE = "app_try";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);

    public final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Match code 1 stands for the whole table, and no pattern is added for single rows, so
        // check rejects a uri such as CONTENT_URI/5.
        matcher.addURI(AUTHORITY, TABLE, 1);
        // Creating the helper does not open the file; the table is created on the first
        // getReadableDatabase or getWritableDatabase call.
        helper = new SQLiteOpenHelper(getContext(), "install_apps.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE app_try (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT, install_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    public final void check(Uri uri) {
        if (matcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    public final void notifyChange(Uri uri) {
        Context context = getContext();
        // getContext may return null, and in that case the change is not broadcast.
        if (context != null) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        check(uri);
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // This does not call check, so every uri gets the directory type.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure; nothing is notified then, and null is
        // returned.
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        // A new row with id 7 comes back as CONTENT_URI/7.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        // Observers are notified even when no row matched.
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }
}
