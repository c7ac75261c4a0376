package unnamed;

/**
 * The rewarded-video unit under the names that the daily turntable uses: AdUnits' one AdSource.
 */
public class RewardVideoAdUnit {
    public static String getRewardVideoId() {
        return AdUnits.INSTANCE.getRewardVideoAdId();
    }

    public static String getRewardAdId() {
        return AdUnits.INSTANCE.getRewardVideoAdId();
    }
}
