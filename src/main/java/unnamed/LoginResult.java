package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a login or a WeChat binding: the user as the server keeps it.
 */
public class LoginResult extends BaseResponse {
    @SerializedName("data")
    public UserInfo data;
}
