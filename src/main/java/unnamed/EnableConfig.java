/*
 * Gson model holding one flag read from the JSON key "enable", kept as a String rather than a
 * boolean.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 是否启用某项功能
 */

public class EnableConfig {
    @SerializedName("enable")
    public String enable;
}
