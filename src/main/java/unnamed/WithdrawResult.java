package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a withdrawal mission: the cash taken, its receipt token and the cash left.
 */
public class WithdrawResult extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("token")
        public String token;

        @SerializedName("amount")
        public float amount;

        @SerializedName("cash_balance")
        public float cashBalance;
    }
}
