package unnamed;

import java.util.List;

/**
 * Gson model of the cloud key full_fl_to_interstitial_policy.
 */
public class FullFlInterstitialPolicy {
    public List<FullFlInterstitialItem> items;

    public static class FullFlInterstitialItem {
        public String id;
        public int rate;
        public String target;
    }
}
