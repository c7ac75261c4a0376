package unnamed;

import com.walkfun.cloudmatch.CloudMatch;

/**
 * Switches that the cloud config sets, read with a local default.
 */
public class LocalSettings {
    /**
     * The cloud config's value of the key as text, or the default when the config lacks it.
     */
    public static Object get(String key, Object def) {
        return CloudMatch.get().getCloudConfig(key, String.valueOf(def));
    }
}
