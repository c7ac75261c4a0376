/*
 * Inserts a row into the provider's app_try table through the application's ContentResolver, then
 * checks that an observer registered on that URI was told of the change and that a query returns
 * the row. The observer flag is read right after insert, so the notification has to be delivered
 * before insert returns.
 */
package com.melrilin.punch.app.install3partapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallAppsProviderTest {

    @Test
    public void anInstalledTryAppIsListedAndItsWatcherHearsOfIt() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The uri the task list watches and queries.
        Uri uri = Uri.parse("content://com.melrilin.punch.app.install3partapp.InstallAppsProvider/app_try");
        boolean[] changed = {false};
        // notifyForDescendants is true, so changes to child URIs count too; with no Handler,
        // dispatchChange calls onChange directly, setting the flag on the inserting thread.
        resolver.registerContentObserver(uri, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        ContentValues values = new ContentValues();
        values.put("package_name", "com.we.yykx.xahaha.app");
        values.put("install_time", 1000L);
        resolver.insert(uri, values);

        assertTrue(changed[0]);
        // Column 1 is package_name by the projection's order; try-with-resources closes the cursor
        // even when an assertion fails.
        try (Cursor c = resolver.query(uri, new String[]{"_id", "package_name", "install_time"}, null, null, null)) {
            assertTrue(c.moveToNext());
            assertEquals("com.we.yykx.xahaha.app", c.getString(1));
        }
    }
}
