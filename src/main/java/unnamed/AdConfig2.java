package unnamed;

/**
 * The ad units under the name that the daily turntable uses: AdConfig3's one AdSource.
 */
public class AdConfig2 {
    public static String getRewardVideoId() {
        return AdConfig3.INSTANCE.getRewardVideoAdId();
    }

    public static String getRewardAdId() {
        return AdConfig3.INSTANCE.getRewardVideoAdId();
    }
}
