/*
 * Unit ids are not stored: each getter builds the current tag plus a fixed suffix when it is
 * called, so an id read before init keeps the old prefix unless it is read again. All six static
 * names hold one AdSource object, and every placement getter ends in one of five base getters, so
 * changing a unit means editing one base getter.
 */
package unnamed;

/**
 * The app's ad units. init picks the channel's unit set (its tag); every placement then reads its
 * unit through one AdSource, reached as INSTANCE, instance, source, adSource, config or splashSource.
 * The placements share five units, one per kind of ad: splash, rewarded video, interstitial (exit and
 * dismiss ads), native (the ads inside dialogs) and feed (the ad among the scratch cards).
 */
public class AdUnits {
    public static final AdSource INSTANCE = new AdSource();
    public static final AdSource instance = INSTANCE;
    public static final AdSource source = INSTANCE;
    public static final AdSource adSource = INSTANCE;
    public static final AdSource config = INSTANCE;
    public static final AdSource splashSource = INSTANCE;

    /**
     * Prefix of every unit id; it stays "default" until init gets a non-empty tag, so before init
     * the splash unit reads "default_splash".
     */
    public static String tag = "default";

    /**
     * Tags that StringUtils.isEmpty reports empty are ignored and the earlier tag stays; otherwise
     * the last call wins, e.g. init("ch1") then init("") leaves "ch1".
     */
    public static void init(String unitTag) {
        if (!StringUtils.isEmpty(unitTag)) {
            tag = unitTag;
        }
    }

    public static class AdSource {
        /**
         * Rebuilt on each call: with tag "ch1" this returns "ch1_splash".
         */
        public String getSplashUnitId() {
            return tag + "_splash";
        }

        public String getRewardVideoAdId() {
            return tag + "_reward_video";
        }

        public String getInterstitialId() {
            return tag + "_interstitial";
        }

        public String getNativeAdUnitId() {
            return tag + "_native";
        }

        public String getFeedAdId() {
            return tag + "_feed";
        }

        /**
         * Always true here, so placements that ask it never find ads turned off by this class.
         */
        public boolean isEnabled() {
            return true;
        }

        /**
         * Static, unlike the other getters, so callers holding no AdSource get the interstitial id
         * through INSTANCE; the turntable's cancel placement shares the interstitial unit.
         */
        public static String turntableCancelKey() {
            return INSTANCE.getInterstitialId();
        }

        // Rewarded-video placements.
        public String getVideoAdUnit() {
            return getRewardVideoAdId();
        }

        /**
         * These placements differ only in name; each returns the same rewarded-video id, so two
         * placements shown together draw on one unit.
         */
        public String getRewardVideoId() {
            return getRewardVideoAdId();
        }

        public String getRewardId() {
            return getRewardVideoAdId();
        }

        public String getRewardAdId() {
            return getRewardVideoAdId();
        }

        public String getVideoAdUnitId() {
            return getRewardVideoAdId();
        }

        /**
         * A banner-named slot still returns the rewarded-video unit; giving it its own unit means
         * changing only this getter.
         */
        public String getBannerAdSlotId() {
            return getRewardVideoAdId();
        }

        public String getDoubleAd() {
            return getRewardVideoAdId();
        }

        public String getFloatCoinDoubleAdId() {
            return getRewardVideoAdId();
        }

        /**
         * Returns a unit id despite the key-like name, the rewarded-video one.
         */
        public String getSummerRuleKey() {
            return getRewardVideoAdId();
        }

        // Interstitial placements: exit, close and dismiss ads.
        public String exitInterstitialId() {
            return getInterstitialId();
        }

        /**
         * Every exit, close and dismiss name below returns the one interstitial id, so these ads
         * compete for the same loaded ad.
         */
        public String exitInterstitialUnit() {
            return getInterstitialId();
        }

        public String getExitAdId() {
            return getInterstitialId();
        }

        public String getExitId() {
            return getInterstitialId();
        }

        public String getDismissAdSlotId() {
            return getInterstitialId();
        }

        public String getDismissSlotId() {
            return getInterstitialId();
        }

        public String getCloseAdUnit() {
            return getInterstitialId();
        }

        public String getFloatCoinCloseAdId() {
            return getInterstitialId();
        }

        public String getTaskVideoCloseAdId() {
            return getInterstitialId();
        }

        /**
         * Another key-like name that returns the interstitial unit id.
         */
        public String getSummerTaskKey() {
            return getInterstitialId();
        }

        // Native placements (a native unit also serves a full-screen request made for it).
        public String getAdId() {
            return getNativeAdUnitId();
        }

        public String getId() {
            return getNativeAdUnitId();
        }

        public String getSourceId() {
            return getNativeAdUnitId();
        }

        public String getDialogAdId() {
            return getNativeAdUnitId();
        }

        public String getDialogAdUnit() {
            return getNativeAdUnitId();
        }

        public String getAdSlotId() {
            return getNativeAdUnitId();
        }

        public String getSlotId() {
            return getNativeAdUnitId();
        }

        /**
         * Top and bottom placements share one native unit, so a screen that fills both asks the
         * same unit twice.
         */
        public String getTopAd() {
            return getNativeAdUnitId();
        }

        public String getBottomAd() {
            return getNativeAdUnitId();
        }

        public String getAwardDialogAdUnitId() {
            return getNativeAdUnitId();
        }

        public String getAwardDialogSecondAdUnitId() {
            return getNativeAdUnitId();
        }

        public String getFloatCoinNativeAdId() {
            return getNativeAdUnitId();
        }

        public String getTaskVideoNativeAdId() {
            return getNativeAdUnitId();
        }

        public String getRedpacketDialogAdId() {
            return getNativeAdUnitId();
        }

        public String getRedPacketAdId() {
            return getNativeAdUnitId();
        }

        public String getRedPackAdId() {
            return getNativeAdUnitId();
        }

        public String getCoinAdId() {
            return getNativeAdUnitId();
        }

        public String getSummerAdId() {
            return getNativeAdUnitId();
        }

        /**
         * Share and invite names return the native unit id, like the other native placements.
         */
        public String getSummerShareKey() {
            return getNativeAdUnitId();
        }

        public String getSummerInviteKey() {
            return getNativeAdUnitId();
        }

        public String getSchoolLotteryAdId() {
            return getNativeAdUnitId();
        }

        /**
         * Last native alias; with tag "ch1" it returns "ch1_native".
         */
        public String getCollectAdId() {
            return getNativeAdUnitId();
        }
    }
}
