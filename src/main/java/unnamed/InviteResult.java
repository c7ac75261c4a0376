package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of this answer, of which the slot machine's withdrawal reads the cash tiers.
 */
public class InviteResult extends BaseResponse {
    @SerializedName("data")
    public InviteData data;

    public static class InviteData {
        @SerializedName("cash_missions")
        public ArrayList<TurntableResponse.CashMission> cashMissions;
    }
}
