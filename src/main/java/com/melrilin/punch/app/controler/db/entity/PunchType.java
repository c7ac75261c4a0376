/*
 * Defines the fixed daily check-in schedule. Each constant carries a display label, an integer
 * code, and a start and end time written as "HH.mm" strings. The codes run 0 to 19 in declaration
 * order, and each window ends where the next begins, covering 06.30 to 23.00. Static helpers map
 * an integer code back to its constant, its label with a suffix, its reward amount and its task id
 * string.
 */
package com.melrilin.punch.app.controler.db.entity;

import unnamed.CoinConfig;

public enum PunchType {

    // 打卡类型
    GET_UP_EARLY("早起", 0, "06.30", "07.00"),
    WASHING("洗漱", 1, "07.00", "07.30"),
    BREAKFAST("早餐", 2, "07.30", "08.00"),
    WATCH_THE_NEWS("看新闻", 3, "08.00", "09.00"),
    EYE_PROTECTION("护眼", 4, "09.00", "10.00"),
    DRINK("喝水", 5, "10.00", "11.00"),
    LUNCH("午餐", 6, "11.00", "12.00"),
    NOON_BREAK("午休",7, "12.00", "13.00"),
    STRETCH("拉伸", 8, "13.00", "14.00"),
    NOON_DRINK("喝水",9, "14.00", "15.00"),
    READING("看书", 10, "15.00", "16.00"),
    NOON_TEA("下午茶", 11, "16.00", "16.30"),
    INTERNET("上网", 12, "16.30", "17.00"),
    THINK("冥想", 13, "17.00", "18.00"),
    DINNER("晚餐", 14, "18.00", "19.00"),
    WALKING("散步", 15, "19.00", "20.00"),
    WATCH_TV("看电视", 16, "20.00", "21.00"),
    NIGHT_STRETCH("拉伸", 17, "21.00", "21.30"),
    NIGHT_WASHING("洗漱", 18, "21.30", "22.00"),
    SLEEPING("睡觉", 19, "22.00", "23.00"),
    ;


    // 类型描述
    public final String mDesc;
    /**
     * Integer code used by every static lookup; it equals the constant's ordinal. Reordering or
     * inserting constants must keep these codes in step with the cases in getTaskId.
     */
    public final int mType;
    /**
     * Times use a dot separator, e.g. "06.30"; they are kept as plain strings and are not parsed
     * here.
     */
    public final String mStartTime;
    public final String mEndTime;

    PunchType(String desc, int type, String startTime, String endTime) {
        mDesc = desc;
        mType = type;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public int getType() {
        return mType;
    }

    /**
     * Linear scan over all 20 constants. It returns null for an unknown code such as -1 or 20, so
     * callers must check the result.
     */
    public static PunchType get(int type) {
        for (PunchType pt : PunchType.values()) {
            if (pt.getType() == type) {
                return pt;
            }
        }
        return null;
    }

    /**
     * Appends a fixed suffix to the matching label; for example, code 2 gives the BREAKFAST label
     * plus that suffix. An unknown code gets a fixed fallback string instead of null.
     */
    public static String getDesc(int type) {
        for (PunchType pt : PunchType.values()) {
            if (pt.getType() == type) {
                return pt.getDesc() + "打卡";
            }
        }
        return "未知打卡";
    }

    public static int getPunchTypeLength() {
        return PunchType.values().length;
    }

    public static int getAward(int punchType) {
        return CoinConfig.getPunchAward();
    }

    public static int getMakeUpAward(int punchType) {
        return CoinConfig.getMakeUpPunchAward();
    }

    /**
     * Maps each code 0 to 19 to a task id string, and any other code falls out of the switch to
     * null. The cases are keyed by raw numbers, so they must match the mType values above.
     */
    public static String getTaskId(int punchType) {
        switch (punchType) {
            case 0:
                return "get_up_early_punch_task";
            case 1:
                return "morning_wash_punch_task";
            case 2:
                return "eat_breakfast_punch_task";
            case 3:
                return "read_news_punch_task";
            case 4:
                return "eye_rest_punch_task";
            case 5:
                return "noon_drink_punch_task";
            case 6:
                return "eat_lunch_punch_task";
            case 7:
                return "afternoon_nap_punch_task";
            case 8:
                return "noon_stretch_punch_task";
            case 9:
                return "afternoon_drink_punch_task";
            case 10:
                return "read_book_punch_task";
            case 11:
                return "afternoon_tea_punch_task";
            case 12:
                return "internet_punch_task";
            case 13:
                return "deep_think_punch_task";
            case 14:
                return "eat_dinner_punch_task";
            case 15:
                return "take_walk_punch_task";
            case 16:
                return "watch_tv_punch_task";
            case 17:
                return "night_stretch_punch_task";
            case 18:
                return "night_wash_punch_task";
            case 19:
                return "night_sleep_punch_task";
        }
        return null;
    }



}
