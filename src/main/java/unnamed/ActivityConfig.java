package unnamed;

import java.util.List;

/**
 * The lantern act's cloud config (key 2act_new_year_cloud_key): its window, as
 * "yyyy-MM-dd HH:mm:ss", and the chance in percent of a cash draw on each day of it.
 */
public class ActivityConfig {
    public String startTime;
    public String endTime;
    public List<Integer> probabilities;
}
