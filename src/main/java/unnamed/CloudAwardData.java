/*
 * Gson model for a cloud award entry. Each field is filled from the JSON key of the same name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CloudAwardData {
    @SerializedName("coinMid")
    public int coinMid;
    @SerializedName("coinLow")
    public int coinLow;
    @SerializedName("coin")
    public int coin;
    @SerializedName("url")
    public String url;
    @SerializedName("isEnable")
    public boolean isEnable;
}
