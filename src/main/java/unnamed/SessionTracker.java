package unnamed;

public class SessionTracker {
    /**
     * Logs how long the session that just ended lasted, in milliseconds.
     */
    public static void trackDuration(long duration) {
        DebugLog.log("session duration " + duration + "ms");
    }
}
