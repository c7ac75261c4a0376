/*
 * Keeps a millisecond offset between the device clock and the Date header of an HTTP response, and
 * gives dates and day numbers corrected by it. syncTime fetches that header on a thread pool and
 * sets timeOffset and syncSucceeded; refresh repeats the fetch while no sync has succeeded. Until
 * a sync succeeds the offset stays 0.
 */
package unnamed;

import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.util.Date;

public class NetworkClock {
    /**
     * Set by syncTime to DateUtil.difference(local, network); now() applies it with the opposite
     * sign.
     */
    public static long timeOffset;
    public static boolean syncSucceeded;

    public static Date now() {
        return DateUtil.add(new Date(), -timeOffset, 1);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        return StringUtils.equals(DateUtil.format(date1, DateUtil.DAY_FORMAT), DateUtil.format(date2, DateUtil.DAY_FORMAT));
    }

    /**
     * Syncs again while no sync has succeeded.
     */
    public static void refresh() {
        if (!syncSucceeded) {
            syncTime();
        }
    }

    public static void syncTime() {
        // The request runs on ThreadHelper's thread pool.
        ThreadHelper.getInstance().threadPool.execute(() -> {
            try {
                // The time source can be replaced through the punch.time.url system property; only
                // the response's Date header is used.
                URL url = new URL(System.getProperty("punch.time.url", "http://www.baidu.com"));
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                long timestamp = urlConnection.getDate();
                // getDate gives 0 when the response has no Date header; that counts as a failed
                // sync and keeps the previous offset.
                if (timestamp <= 0) {
                    syncSucceeded = false;
                    return;
                }
                Date netDate = new Date(timestamp);
                Date localDate = new Date();
                timeOffset = DateUtil.difference(localDate, netDate, 1);
                syncSucceeded = true;
            } catch (Exception e) {
                syncSucceeded = false;
                e.printStackTrace();
            }
        });
    }

    public static String formatNow(DateFormat dateFormat) {
        return DateUtil.format(now(), dateFormat);
    }

    public static String todayString() {
        return DateUtil.formatDate(now());
    }

    public static long dayIndex(Date date) {
        String datePart = DateUtil.formatDate(date);
        String epochText = "1970-01-01 00:00:00";
        // Compares the formatted date with the epoch text and divides the millisecond gap by
        // 86400000, one day, giving whole days since the epoch.
        return DateUtil.differenceOfTexts(datePart, epochText, 1) / 86400000;
    }

    public static long daysBetween(Date date1, Date date2) {
        // A difference of day indexes, so two times on the same calendar date give 0 whatever
        // their hours.
        return dayIndex(date1) - dayIndex(date2);
    }
}
