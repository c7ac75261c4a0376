/*
 * Builds every backend endpoint by appending one fixed relative path to base(). base() reads the
 * system property on each call and nothing is cached, so setting the property before a request
 * redirects all later URLs. No query strings are added here, and no path starts with a slash
 * because base() always ends with one.
 */
package unnamed;

/**
 * The backend's endpoints. The real address is lost (UrlConstants keeps it hidden), so every URL is
 * built on the base address from the setting "punch.api.base" (a system property), by default the
 * server stand-in on this machine.
 */
public class ApiUrls {
    /**
     * Key of the system property that base() reads; a value with or without a trailing slash
     * works.
     */
    public static final String BASE_SETTING = "punch.api.base";
    /**
     * Fallback when the property is unset; it already ends in a slash, so base() returns it
     * unchanged.
     */
    public static final String DEFAULT_BASE = "http://127.0.0.1:18080/";

    public static String base() {
        String base = System.getProperty(BASE_SETTING, DEFAULT_BASE);
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * Each URL method concatenates at call time, so two calls made around a property change return
     * different addresses.
     */
    public static String challengeDayUrl() {
        return base() + "challenge/day";
    }

    public static String userInfoUrl() {
        return base() + "user/info";
    }

    public static String bindWechatUrl() {
        return base() + "user/bind";
    }

    public static String loginInfoUrl() {
        return base() + "user/login_info";
    }

    public static String completeMissionUrl() {
        return base() + "mission/complete";
    }

    public static String saveUserDataUrl() {
        return base() + "user/data/save";
    }

    public static String saveConfigUrl() {
        return base() + "user/config/save";
    }

    public static String visitorLoginUrl() {
        return base() + "user/visitor_login";
    }

    public static String bindWechatCodeUrl() {
        return base() + "user/bind_code";
    }

    public static String verifyCodeUrl() {
        return base() + "user/verify_code";
    }

    public static String userValueUrl() {
        return base() + "user/data/get";
    }

    public static String userConfigUrl() {
        return base() + "user/config/get";
    }

    public static String prizeDeliveryUrl() {
        return base() + "prize/delivery";
    }

    public static String realNameUrl() {
        return base() + "mission/real_name";
    }

    public static String challengeQueryUrl() {
        return base() + "challenge/query";
    }

    public static String drawPrizeUrl() {
        return base() + "prize/draw";
    }

    public static String completeTaskUrl() {
        return base() + "task/complete";
    }

    public static String claimPrizeUrl() {
        return base() + "prize/claim";
    }

    public static String challengeProgressUrl() {
        return base() + "challenge/progress";
    }

    public static String inviteInfoUrl() {
        return base() + "user/invite";
    }

    public static String multipleRewardUrl() {
        return base() + "task/multiple";
    }

    public static String activityInfoUrl() {
        return base() + "act/info";
    }

    public static String redeemPrizeUrl() {
        return base() + "prize/redeem";
    }

    public static String periodInfoUrl() {
        return base() + "act/period";
    }

    public static String missionDaysUrl() {
        return base() + "task/days";
    }

    public static String dailyRecordUrl() {
        // Returns the "user/friends" path, so the method name and the endpoint differ; when
        // matching server routes, go by the path.
        return base() + "user/friends";
    }

    public static String prizeListUrl() {
        return base() + "prize/list";
    }

    public static String periodDetailUrl() {
        return base() + "act/period_detail";
    }

    public static String giftUrl() {
        return base() + "act/gift";
    }

    public static String todayUrl() {
        return base() + "user/today";
    }

    public static String reportEventUrl() {
        return base() + "event/report";
    }
}
