package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The slot machine's cloud config (key "tiger_cloud_data"). The maps are keyed by game type: 8
 * scratch card, 9 break egg, 10 guess idiom.
 */
public class TigerCloudConfig {
    public boolean enabled;
    /** Cash wins that the last chance of the day still guarantees. */
    public int guaranteedTimes;
    /** Percent chance of a cash win after the guaranteed ones. */
    public int fallbackChance;
    /** Steps of score each game can earn. */
    public HashMap<Integer, Integer> multipliers;
    /** Score one step of each game earns. */
    public HashMap<Integer, Integer> scorePerStep;
    public String ruleUrl;
    public HashMap<Integer, String> taskUrls;
    public HashMap<Integer, String> withdrawnTaskUrls;
    public List<DrawResult> awards;
}
