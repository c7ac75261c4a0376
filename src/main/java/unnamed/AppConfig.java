package unnamed;

/**
 * App-wide values sent with requests: the channel.
 */
public class AppConfig {
    public static String channel = "local";
}
