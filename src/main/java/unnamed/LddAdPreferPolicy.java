package unnamed;

/**
 * Gson model of the cloud key ldd_ad_prefer_policy.
 */
public class LddAdPreferPolicy {
    public PreferConfig preferConfig;

    public static class PreferConfig {
        public String enable;
    }
}
