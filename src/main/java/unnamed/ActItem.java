/*
 * Plain data holder whose public string fields are filled from JSON; nothing here parses or checks
 * them.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 云控配置(旧版活动)中的一个活动: 日期都是 yyyy-MM-dd
 */
public class ActItem {
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Same object as DATE_FORMAT under a second name.
     */
    public static final DateFormat dateFormat = DATE_FORMAT;

    public String id;
    public String status;
    public String startTime;
    public String endTime;
    public String exchangeDate;
    public String imageUrl;
}
