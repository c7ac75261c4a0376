/*
 * Gson model for a card info reply; each CardInfo entry reads the JSON keys count, isScratch and
 * isCash.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardInfoResponse {
    @SerializedName("cardInfo")
	public List<CardInfo> cardInfo;

    public static class CardInfo {
        @SerializedName("count")
		public int count;
        @SerializedName("isScratch")
		public boolean isScratch;
        @SerializedName("isCash")
		public boolean isCash;
    }
}
