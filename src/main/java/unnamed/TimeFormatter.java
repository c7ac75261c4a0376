package unnamed;

import java.util.Locale;

/**
 * Countdown texts.
 */
public class TimeFormatter {
    /**
     * "mm:ss", minutes not capped at 60; e.g. 125000 ms gives "02:05".
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
