/*
 * Builds string keys for turntable activities. The methods taking a TurntableActEntity return an
 * ad id from AdIdHolder.instance, and summerName and summerDayName return the same one. The
 * remaining methods append fixed suffixes to a name.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

public class TurntableEventNames {
    public static String collectName(TurntableActEntity config) {
        return AdIdHolder.instance.getCollectAdId();
    }

    public static String schoolLotteryName(TurntableActEntity config) {
        return AdIdHolder.instance.getSchoolLotteryAdId();
    }

    public static String summerName(TurntableActEntity config) {
        return AdIdHolder.instance.getSummerAdId();
    }

    public static String summerDayName(TurntableActEntity config) {
        return AdIdHolder.instance.getSummerAdId();
    }

    public static String collectEvent(String name) {
        return name + "_collect";
    }

    public static String increaseSchoolLotteryEvent(String groupName) {
        return groupName + "_increase_school_lottery";
    }

    public static String summerActivityDayTimesEvent(String groupName) {
        return groupName + "_summer_activity_day_times";
    }

    public static String summerActivityDayEvent(int dayIndex, String name) {
        // Name "x" with dayIndex 3 gives "x_summer_activity_day_3_times".
        return name + "_summer_activity_day_" + dayIndex + "_times";
    }

    public static String reportEvent(String groupName, String eventName) {
        // The event name comes first, the reverse of the parameter order: reportEvent("g", "e")
        // gives "e_g_report"; exchangeEvent follows the same order.
        return eventName + "_" + groupName + "_report";
    }

    public static String exchangeEvent(String groupName, String eventName) {
        return eventName + "_" + groupName + "_exchange";
    }
}
