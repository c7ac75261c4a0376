/*
 * Gson model of lottery reward statistics, with each field filled from the snake_case JSON key in
 * its annotation; missing keys leave ints 0 and sequenceNo null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LotteryRewardStats {

    @SerializedName("reward_pool")
    public int rewardPool;
    @SerializedName("applied_count")
    public int appliedCount;
    @SerializedName("qualified_count")
    public int qualifiedCount;
    @SerializedName("qualified_reward")
    public int qualifiedReward;
    @SerializedName("sequence_no")
    public String sequenceNo;

}
