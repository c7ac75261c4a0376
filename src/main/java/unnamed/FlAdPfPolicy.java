package unnamed;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Gson model of the cloud key fl_ad_pf_policy. netRates maps "net_N" to a rate for network type N.
 */
public class FlAdPfPolicy {
    public List<FlAdPfItem> items;

    public static class FlAdPfItem {
        public String id;
        public String appType;
        public int rate;
        public JsonObject netRates;
    }
}
