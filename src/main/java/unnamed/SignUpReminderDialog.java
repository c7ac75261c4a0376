/*
 * Writes through the calendar content provider in three steps: find a calendar id, insert the
 * event, then insert a reminder on the new event's id. Each step returns false if it yields
 * nothing, and any exception, such as a SecurityException without calendar permission, is logged
 * and turned into false. If only the reminder insert fails, the event already written stays.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Puts the sign-in reminder in the phone's calendar: an event at startMillis on the first
 * calendar, with an alert at its start. False when there is no calendar or it can't be written.
 */
public class SignUpReminderDialog {

    public static boolean show(Context context, String title, String desc, long startMillis) {
        ContentResolver resolver = context.getContentResolver();
        // Try-with-resources closes the cursor on every path, the early returns included.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            ContentValues event = new ContentValues();
            // The first row's id is taken; the query has no selection or sort order.
            event.put(CalendarContract.Events.CALENDAR_ID, cursor.getLong(0));
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, desc);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // The event lasts ten minutes: 10 * 60 * 1000 = 600000 ms after the start.
            event.put(CalendarContract.Events.DTEND, startMillis + 10 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires an event time zone; the device default is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The reminder is tied to the event by the numeric id at the end of the returned URI.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            DebugLog.log("日历提醒写入失败: " + e);
            return false;
        }
    }
}
