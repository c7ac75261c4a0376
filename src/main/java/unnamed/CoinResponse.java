/*
 * Gson model for a coin-change response whose data object carries the coin delta, the resulting
 * coin balance and a cash value, each mapped from its snake_case JSON key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CoinResponse extends BaseResponse {

    @SerializedName("data")
    public CoinData data;

    public static class CoinData {
        @SerializedName("coin_delta")
        public int coinDelta;

        @SerializedName("current_coin")
        public int currentCoin;

        @SerializedName("current_cash")
        public float currentCash;
    }
}
