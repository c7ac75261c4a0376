// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: its exposure tracker (name lost), which pings tracking URLs while an ad view is exposed. The
// stand-in pings nothing; it keeps each URL's state.
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ExposureTracker {
    private static final ExposureTracker INSTANCE = new ExposureTracker();
    private final Map<String, String> states = new HashMap<>();

    public static ExposureTracker getInstance() {
        return INSTANCE;
    }

    public void trackExposure(String event, String url, View view) {
        states.put(url, event);
    }

    public void trackVideoExposure(String event, String url, View view, int autoPlay) {
        states.put(url, event + ":" + autoPlay);
    }

    public void stopTracking(String url) {
        states.put(url, "stopped");
    }

    public void finishTracking(String url) {
        states.remove(url);
    }
}
