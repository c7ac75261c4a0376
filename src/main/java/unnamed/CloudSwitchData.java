/*
 * Gson model that maps the JSON key "enable" to a string flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CloudSwitchData {
    @SerializedName("enable")
    public String enableFlag;
}
