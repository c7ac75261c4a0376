/*
 * Reads and writes second-precision timestamps; parseDate behaves exactly like parse.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 活动时间的解析与格式化, 格式为 yyyy-MM-dd HH:mm:ss; 解析失败返回 null
 */
public class DateParser {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            // A new format per call shares no formatter between threads; its lenient default rolls
            // month 13 into the next year instead of failing.
            return new SimpleDateFormat(PATTERN).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN).format(date);
    }
}
