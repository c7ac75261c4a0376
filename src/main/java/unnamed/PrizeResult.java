package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a prize draw: the draw made and whether it won.
 */
public class PrizeResult extends BaseResponse {
    @SerializedName("data")
    public Prize data;

    public static class Prize {
        @SerializedName("id")
        public String id;

        @SerializedName("prize_id")
        public String prizeId;

        @SerializedName("win")
        public boolean win;
    }
}
