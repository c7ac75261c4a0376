/*
 * Holds an activity configuration read by Gson. Each field is bound to its JSON key by
 * @SerializedName, so Java field names can change freely but annotation values must match the JSON
 * keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActConfig {
    // 禁用城市列表
    @SerializedName("disable_cites")
    public List<String> disabledCities;

    // 触发间隔时间（秒）
    @SerializedName("trig_int_sec")
    public int triggerIntervalSec;

    // tt_view_b64 Base64编码字段
    @SerializedName("tt_view_b64")
    public String ttViewBase64;

    // tt_act_b64 Base64编码字段
    @SerializedName("tt_act_b64")
    public String ttActBase64;

    // 物品配置列表
    @SerializedName("items")
    public List<ItemRate> items;

    /**
     * One entry of the items list: a unit string paired with an integer rate.
     */
    public static class ItemRate {
        @SerializedName("unit")
        public String unit;

        /**
         * Gson leaves this 0, and the lists null, when the key is absent from the JSON.
         */
        @SerializedName("rate")
        public int rate;
    }
}
