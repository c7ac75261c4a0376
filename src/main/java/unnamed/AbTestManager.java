package unnamed;

import com.walkfun.cloudmatch.CloudMatch;

import java.util.Arrays;
import java.util.List;

/**
 * A/B switches and act configs from the cloud config, read afresh on each call.
 */
public class AbTestManager {
    /** "true" keeps the old acts (old turntable and its guide dialog); otherwise the new ones. */
    public static final String OLD_ACTS_KEY = "ab_test_old_acts";
    /** The acts the old branch's guide offers, each with its window. */
    public static final String ACT_LIST_KEY = "ab_test_act_list";
    private static AbTestManager instance;

    public static AbTestManager getInstance() {
        if (instance == null) {
            instance = new AbTestManager();
        }
        return instance;
    }

    public boolean isOldActs() {
        return Boolean.parseBoolean(CloudMatch.get().getCloudConfig(OLD_ACTS_KEY, "false"));
    }

    public boolean useOldTurntable() {
        return isOldActs();
    }

    public boolean isOldVersion() {
        return isOldActs();
    }

    /** The old branch's acts; null when the config has none. */
    public List<ActItem> getActList() {
        ActItem[] items = getConfig(ACT_LIST_KEY, ActItem[].class);
        return items == null ? null : Arrays.asList(items);
    }

    /** The JSON config under the key; null when absent or unreadable. */
    public <T> T getConfig(String key, Class<T> cls) {
        return JsonUtil.fromJson(CloudMatch.get().getCloudConfig(key, ""), cls);
    }
}
