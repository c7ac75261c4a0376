/*
 * Response wrapper whose JSON "data" array Gson binds to awards, a list of reward-pool entries;
 * the remaining fields come from BaseResponse.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.melrilin.punch.app.acts.turntable.cloud.ActAwardsBase;

import java.util.List;

/**
 * 云控奖池请求结果封装
 */
public class ActAwardsResponse extends BaseResponse {

    @SerializedName("data")
    public List<ActAwardsBase> awards;
}
