package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignUpReminderDialogTest {

    /** The phone's calendar: one calendar (id 3) when it has one, and the rows written to it. */
    public static class Calendar extends ContentProvider {
        static boolean hasCalendar;
        static final List<ContentValues> written = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            if (hasCalendar) cursor.addRow(new Object[]{3L});
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            written.add(values);
            return ContentUris.withAppendedId(uri, written.size());
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theReminderIsAnEventWithAnAlertOnThePhonesCalendar() {
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        Calendar.written.clear();
        Calendar.hasCalendar = false;
        assertFalse(SignUpReminderDialog.show(RuntimeEnvironment.getApplication(), "t", "d", 1000L));
        assertTrue(Calendar.written.isEmpty());

        Calendar.hasCalendar = true;
        assertTrue(SignUpReminderDialog.show(RuntimeEnvironment.getApplication(), "签到啦", "每日签到", 8000L));
        ContentValues event = Calendar.written.get(0);
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("签到啦", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(8000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        ContentValues reminder = Calendar.written.get(1);
        assertEquals(1L, (long) reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));
        assertEquals(CalendarContract.Reminders.METHOD_ALERT, (int) reminder.getAsInteger(CalendarContract.Reminders.METHOD));
    }
}
