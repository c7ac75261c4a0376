/*
 * Holds the Gson shape of one turntable exchange record. Each annotated field reads and writes the
 * JSON key named in its annotation. The unannotated first, second and third use their own field
 * names as keys under Gson's default naming.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 转盘兑奖的记录(服务器按活动和期数保存)
 */
public class ExchangeModels {

    public static class ExchangeRecord {
        @SerializedName("id")
        public String id;
        @SerializedName("award_id")
        public String awardId;
        @SerializedName("award_name")
        public String awardName;
        /**
         * The key real_name fills receiverName, contact fills phone and user_addr fills address,
         * so renaming these fields leaves the JSON keys unchanged.
         */
        @SerializedName("real_name")
        public String receiverName;
        @SerializedName("contact")
        public String phone;
        @SerializedName("user_addr")
        public String address;
        /** 兑奖结果(ExchangeResult 的 JSON) */
        @SerializedName("comment")
        public String resultJson;
        /** 提交的表单(ExchangeResult 的 JSON) */
        @SerializedName("form")
        public String formJson;
        @SerializedName("period_id")
        public String periodId;
        public String first;
        public String second;
        public String third;
    }
}
