/*
 * Gson model for the turntable response: data holds the record list and the cash-mission list, and
 * each mission carries an id, an amount and a confirmation flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TurntableResponse extends BaseResponse {

    @SerializedName("data")
    public TurntableData data;

    public static class TurntableData {

        @SerializedName("records")
        public ArrayList<TurntableRecord> records;

        /**
         * 现金任务
         */
        @SerializedName("cash_missions")
        public ArrayList<CashMission> cashMissions;
    }

    public static class CashMission {

        @SerializedName("id")
        public String id;

        /**
         * Held as a float, so an amount such as 0.3 is stored as a binary approximation.
         */
        @SerializedName("amount")
        public float amount;

        @SerializedName("need_confirm")
        public boolean needConfirm;
    }
}
