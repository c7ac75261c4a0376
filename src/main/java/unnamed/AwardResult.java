package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a task award: the award paid (its id names it for doubling), the balances after it,
 * and a saved user value when the task stores one.
 */
public class AwardResult extends BaseResponse {
    @SerializedName("data")
    public AwardData data;

    public static class AwardData {
        @SerializedName("award")
        public Award award;

        @SerializedName("coin_balance")
        public int coinBalance;

        @SerializedName("cash_balance")
        public float cashBalance;

        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;
    }

    public static class Award {
        @SerializedName("id")
        public String id;

        @SerializedName("coins")
        public int coins;

        /** What paid it, in words. */
        @SerializedName("name")
        public String name;
    }
}
