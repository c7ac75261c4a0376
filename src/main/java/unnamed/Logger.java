package unnamed;

/**
 * ApiClient's log: the app log.
 */
public class Logger {
    public static void log(String message) {
        DebugLog.log(message);
    }
}
