/*
 * Gson model of an exchange reply; JSON "qq" fills qqAccount.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ExchangeResult {
    @SerializedName("exchangeOk")
	public boolean exchangeOk;
    @SerializedName("qq")
	public String qqAccount;
}
