package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user, as the backend sends it and UserManager stores it.
 */
public class UserInfo {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("token")
    public String token;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("invite_code")
    public String inviteCode;

    @SerializedName("wechat_open_id")
    public String wechatOpenId;

    @SerializedName("coin")
    public int coin;

    @SerializedName("cash")
    public float cash;
}
