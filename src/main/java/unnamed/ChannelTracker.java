package unnamed;

public class ChannelTracker {
    /**
     * Logs the install's channel tag ("bj_" and the device id).
     */
    public static void trackChannel(String channel) {
        DebugLog.log("channel tag " + channel);
    }
}
