package unnamed;

import java.util.List;

/**
 * Gson model of the cloud key reward_video_he_policy.
 */
public class RewardHePolicy {
    public String enable;
    public int[] steps;
    public List<String> heList;
    public String heId;
}
