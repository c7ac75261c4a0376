package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates and times on the local clock. Callers name some formats and methods in more than one way;
 * each such name stands for the one behaviour written here.
 */
public class DateUtil {
    public static final DateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat dayFormat = DAY_FORMAT;
    public static final DateFormat DATE_FORMAT = DAY_FORMAT;
    public static final DateFormat FORMAT_DATE = DAY_FORMAT;
    public static final DateFormat DATE_PATTERN = DAY_FORMAT;
    public static final DateFormat DEFAULT_PATTERN = DAY_FORMAT;
    /** Hour and minute as a number, such as 18.30, so that callers can compare it with 18. */
    public static final DateFormat FORMAT_HOUR_MINUTE = new SimpleDateFormat("HH.mm");
    public static final DateFormat HOUR_MINUTE_FORMAT = FORMAT_HOUR_MINUTE;
    public static final DateFormat FORMAT_HOUR = new SimpleDateFormat("HH");
    public static final DateFormat DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return now();
    }

    public static long currentMillis() {
        return now();
    }

    public static long nowMillis() {
        return now();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDateTime() {
        return format(now(), DATETIME_FORMAT);
    }

    public static String formatNow(DateFormat dateFormat) {
        return format(now(), dateFormat);
    }

    public static String format(DateFormat dateFormat) {
        return formatNow(dateFormat);
    }

    public static String formatDate(DateFormat dateFormat) {
        return formatNow(dateFormat);
    }

    public static String format(long time, DateFormat dateFormat) {
        return dateFormat.format(new Date(time));
    }

    public static String format(Date date, DateFormat dateFormat) {
        return dateFormat.format(date);
    }

    public static String formatDate(long time, DateFormat dateFormat) {
        return format(time, dateFormat);
    }

    /** The day of the date, "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return format(date, DAY_FORMAT);
    }

    /** The time as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDefault(long time) {
        return format(time, DATETIME_FORMAT);
    }

    public static String format(long time) {
        return formatDefault(time);
    }

    public static String formatTime(long time) {
        return formatDefault(time);
    }

    public static long parseMillis(String text, DateFormat dateFormat) {
        try {
            return dateFormat.parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    /** A time as "yyyy-MM-dd HH:mm:ss", or a day as "yyyy-MM-dd", in milliseconds. */
    public static long parseTime(String text) {
        try {
            return DATETIME_FORMAT.parse(text).getTime();
        } catch (ParseException e) {
            return parseMillis(text, DAY_FORMAT);
        }
    }

    /** The time between two texts that parseTime reads, in the given unit of milliseconds. */
    public static long toMillis(String text, String base, int unit) {
        return (parseTime(text) - parseTime(base)) / unit;
    }

    public static long differenceOfTexts(String text, String base, int unit) {
        return toMillis(text, base, unit);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    /** The date moved by amount units of milliseconds. */
    public static Date add(Date date, long amount, int unit) {
        return new Date(date.getTime() + amount * unit);
    }

    /** date1 less date2, in the given unit of milliseconds. */
    public static long difference(Date date1, Date date2, int unit) {
        return (date1.getTime() - date2.getTime()) / unit;
    }
}
