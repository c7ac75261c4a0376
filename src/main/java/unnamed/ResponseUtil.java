package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer carrying the user as the server keeps it (user info; empty for reports).
 */
public class ResponseUtil extends BaseResponse {
    @SerializedName("data")
    public UserInfo data;
}
