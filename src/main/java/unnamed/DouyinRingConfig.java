package unnamed;

import java.util.List;

/**
 * The Douyin ringtone page's cloud config ("douyin_ring_cloud_key"): the settings page to open and
 * the reward per score threshold.
 */
public class DouyinRingConfig {
    public String settingUrl;
    public List<Integer> rewards;
    public List<Integer> thresholds;
}
