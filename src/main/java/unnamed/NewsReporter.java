package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Reports a read news page back to the union feed: how long it was read and how far it was
 * scrolled (data/log/v1, one event each).
 */
public class NewsReporter {

    public static void reportReadDuration(Context context, String newsId, String newsUrl, long duration, HttpClient.JsonCallback callback) {
        report(context, newsId, newsUrl, "read_duration", String.valueOf(duration), callback);
    }

    public static void reportScrollProgress(Context context, String newsId, String newsUrl, int progress) {
        report(context, newsId, newsUrl, "scroll_depth", String.valueOf(progress), null);
    }

    private static void report(Context context, String newsId, String newsUrl, String event, String value, HttpClient.JsonCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("group_id", newsId);
        params.put("url", newsUrl);
        params.put("event", event);
        params.put("value", value);
        params.put("openudid", DeviceInfo.getOpenUdid(context));
        HttpClient.getInstance().post(UnionApi.url("data/log/v1/"), params, callback);
    }
}
