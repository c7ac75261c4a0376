package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of this answer: the prizes won, each with its day (yyyy-MM-dd).
 */
public class PrizeListResult extends BaseResponse {
    @SerializedName("data")
    public List<Prize> data;

    public static class Prize {
        @SerializedName("day")
        public String day;
    }
}
