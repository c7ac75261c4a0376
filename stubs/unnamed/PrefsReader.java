// Stand-in for the statistics SDK ("LibraStat") that StatisticsHelper starts, whose name was lost
// and which no registry serves: it sends nothing, hands each event to the configured logger, and
// gives the install a random ssid at its start.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class PrefsReader {
    private static StatConfigBuilder config;
    private static String ssid;

    public static void init(Context context, StatConfigBuilder builder) {
        config = builder;
        ssid = UUID.randomUUID().toString();
    }

    public static String getSsid() {
        return ssid;
    }

    public static void logEvent(String event, JSONObject params) {
        log(event + " " + params);
    }

    public static void logSimpleEvent(String event) {
        log(event);
    }

    static void log(String message) {
        if (config != null && config.logger != null) {
            config.logger.log(message, null);
        }
    }
}
