package unnamed;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Gson model of the cloud key rp_fl_ad_pf_policy, shaped as FlAdPfPolicy.
 */
public class RpFlAdPfPolicy {
    public List<RpFlAdPfItem> items;

    public static class RpFlAdPfItem {
        public String id;
        public String appType;
        public int rate;
        public JsonObject netRates;
    }
}
