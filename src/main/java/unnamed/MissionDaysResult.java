package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of this answer: how often the mission was done in the days asked.
 */
public class MissionDaysResult extends BaseResponse {
    @SerializedName("data")
    public MissionDaysData data;

    public static class MissionDaysData {
        @SerializedName("times")
        public int times;
    }
}
