package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's friends (who entered the user's invite code) and the coins they earned, of one day or of
 * all days: count, total and (with detail) each friend.
 */
public class DailyRecordResult extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("count")
        public int count;

        @SerializedName("total_coin")
        public int totalCoin;

        @SerializedName("records")
        public List<Record> records;
    }

    public static class Record {
        @SerializedName("nickname")
        public String nickname;

        @SerializedName("coin")
        public int coin;

        @SerializedName("time")
        public String time;
    }
}
