package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of this answer: the user's day, of which the slot machine reads the cash won.
 */
public class TodayResult extends BaseResponse {
    @SerializedName("data")
    public TodayData data;

    public static class TodayData {
        @SerializedName("cash")
        public float cash;
    }
}
