package unnamed;

import java.util.List;

/**
 * Gson model of the cloud key fl_ad_full_touch_policy.
 */
public class FullTouchPolicy {
    public List<FullTouchItem> items;

    public static class FullTouchItem {
        public String id;
        public int rate;
    }
}
