/*
 * Configures statistics reporting and forwards events to it through PrefsReader. initStatistics
 * hands PrefsReader a configuration built from string resources and the current channel, then
 * reports a registration and a purchase. The send methods log events by name, optionally with
 * string parameters packed into JSON.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.melrilin.punch.app.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计
 */
public class StatisticsHelper {

    public static void initStatistics(Context context) {
        // Any exception during setup is printed and swallowed, so it never propagates to the
        // caller.
        try {
            final StatConfigBuilder builder = new StatConfigBuilder(context.getString(R.string.shushuo_aid), ChannelConfig.currentChannel);
            builder.setAppName(context.getString(R.string.shushuo_appname));
            builder.setUriConfig(0);
            builder.setPlayEnabled(true);
            builder.setAbEnabled(true);
            builder.setAutoStart(true);
            // Routes SDK log output to DebugLog; when a throwable is attached, the message is
            // logged first and the stack trace is printed after it.
            builder.setLogger((message, throwable) -> {
                if (throwable == null) {
                    DebugLog.log("LibraStat logger : " + message);
                } else {
                    DebugLog.log("LibraStat logger : " + message + " throwable: " + String.valueOf(throwable) + " stack: ");
                    throwable.printStackTrace();
                }
            });
            PrefsReader.init(context, builder);
            StatReporter.reportRegister("wechat", true);
            StatReporter.reportPurchase("", null, null, 1, null, null, true, 1);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public static void sendEventWithParams(Context context, String event, Map<String, String> map) {
        JSONObject params = new JSONObject();
        // A null or empty map still sends the event, with an empty JSON object.
        if (map != null && !map.isEmpty()) {
            try {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // Entries with a null or empty key or value are dropped; for example {a=1,
                    // b=""} sends only {"a":"1"}.
                    if (entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    params.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        PrefsReader.logEvent(event, params);
    }

    public static void sendSimpleEvent(Context context, String event) {
        PrefsReader.logSimpleEvent(event);
    }
}
