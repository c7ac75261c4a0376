package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The coins a user was paid, of one day or of all days: count, total and (with detail) each record.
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
        @SerializedName("mission_id")
        public String missionId;

        @SerializedName("coin")
        public int coin;

        @SerializedName("time")
        public String time;
    }
}
