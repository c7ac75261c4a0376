package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer that names a stored record, as to a gift exchange.
 */
public class ApiResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("id")
        public String id;

        @SerializedName("award_id")
        public String awardId;
    }
}
