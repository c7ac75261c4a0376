/*
 * Builds and sends the app's backend requests. Each request method puts its own fields, mostly
 * including the stored user id, into a map and passes it through addCommonParams. It then hands
 * the signed map, an endpoint URL and a response handler to the shared ApiRequest. addCommonParams
 * adds device, platform, package, version, timestamp and channel fields; signRequest then adds a
 * sign field computed by buildSignString over the non-empty parameters sorted by key. setUserId
 * must run before user-scoped calls so they carry the id; loginForVisitor, drawPrize,
 * getActivityInfo and getPeriodInfo send none.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.melrilin.punch.app.utils.PGUtil;
import com.qq.e.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ApiClient {
    /**
     * Set lazily by getInstance, without locking, on the first call.
     */
    public static ApiClient instance;
    /**
     * Read when each request map is built; it stays null until setUserId is called.
     */
    public String userId;

    public ApiClient() {
        // Each construction registers an ApiInterceptor bound to this client on the shared
        // ApiRequest.
        ApiRequest.getInstance().setListener(new ApiInterceptor(this));
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * user_data is optional and only sent when non-null; without it the request carries just user,
     * challenge and day.
     */
    public void updateChallengeDay(Context context, String challengeId, String day, String userData, ApiCallback<ChallengeResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("challenge_id", challengeId);
        hashMap.put("day", day);
        if (userData != null) {
            hashMap.put("user_data", userData);
        }
        // The map is completed and signed before ApiRequest sees it, so the handler receives the
        // response for exactly these parameters.
        ApiRequest.getInstance().get(ApiUrls.challengeDayUrl(), addCommonParams(context, hashMap), new ChallengeDayHandler(this, apiCallback));
    }

    public void getUserInfo(Context context, ApiCallback<ResponseUtil> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        ApiRequest.getInstance().get(ApiUrls.userInfoUrl(), addCommonParams(context, hashMap), new UserInfoHandler(this, apiCallback));
    }

    public void bindWechat(Context context, String appId, String bindCode, ApiCallback<LoginResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("bind_type", "wechat");
        hashMap.put("bind_code", bindCode);
        hashMap.put("app_id", appId);
        ApiRequest.getInstance().get(ApiUrls.bindWechatUrl(), addCommonParams(context, hashMap), new BindWechatHandler(this, apiCallback));
    }

    public void getLoginInfo(Context context, ApiCallback<LoginResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        ApiRequest.getInstance().get(ApiUrls.loginInfoUrl(), addCommonParams(context, hashMap), new LoginInfoHandler(this, apiCallback));
    }

    /**
     * pay_remark carries the app's display name from resources; comment is added only when
     * non-empty, so both null and "" leave it out.
     */
    public void completeMission(Context context, String missionId, String comment, ApiCallback<WithdrawResult> apiCallback) {
        String appName = context.getString(R.string.app_name);
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("mission_id", missionId);
        hashMap.put("pay_remark", appName);
        if (!TextUtils.isEmpty(comment)) {
            hashMap.put("comment", comment);
        }
        ApiRequest.getInstance().get(ApiUrls.completeMissionUrl(), addCommonParams(context, hashMap), new CompleteMissionHandler(this, apiCallback));
    }

    /**
     * Same fields as saveConfig; the two differ only in the URL they post to.
     */
    public void saveUserData(Context context, String key, String value, ApiCallback<Object> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("key", key);
        hashMap.put("value", value);
        ApiRequest.getInstance().get(ApiUrls.saveUserDataUrl(), addCommonParams(context, hashMap), new NetworkCallback(this, apiCallback));
    }

    public void saveConfig(Context context, String key, String value, ApiCallback<Object> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("key", key);
        hashMap.put("value", value);
        ApiRequest.getInstance().get(ApiUrls.saveConfigUrl(), addCommonParams(context, hashMap), new NetworkCallback(this, apiCallback));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sends no user_id. The numbers become strings by concatenation and risky becomes "1" or "0".
     * The signed map is also given to LoginVisitorHandler together with the context, and it is
     * logged after the request is queued.
     */
    public void loginForVisitor(Context context, int initialCoin, long installedTs, boolean risky, ApiCallback<LoginResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("installed_ts", "" + installedTs);
        hashMap.put("initial_coin", "" + initialCoin);
        hashMap.put("is_risky", risky ? "1" : "0");
        HashMap addCommonParams = addCommonParams(context, hashMap);
        ApiRequest.getInstance().get(ApiUrls.visitorLoginUrl(), addCommonParams, new LoginVisitorHandler(this, apiCallback, context, addCommonParams));
        Logger.log("startLoginForVisitor with param: " + addCommonParams);
    }

    /**
     * Same parameters as bindWechat, but sent to bindWechatCodeUrl and answered through
     * BindWechatCodeHandler.
     */
    public void bindWechatCode(Context context, String appId, String bindCode, ApiCallback<LoginResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("bind_type", "wechat");
        hashMap.put("bind_code", bindCode);
        hashMap.put("app_id", appId);
        ApiRequest.getInstance().get(ApiUrls.bindWechatCodeUrl(), addCommonParams(context, hashMap), new BindWechatCodeHandler(this, apiCallback));
    }

    public void verifyCode(Context context, String code, ApiCallback<VerifyResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("code", code);
        hashMap.put("user_id", this.userId);
        ApiRequest.getInstance().get(ApiUrls.verifyCodeUrl(), addCommonParams(context, hashMap), new VerifyCodeHandler(this, apiCallback));
    }

    /**
     * getUserValue and getUserConfig differ only in URL; both deliver a String through
     * RewardRequestCallback.
     */
    public void getUserValue(Context context, String key, ApiCallback<String> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("key", key);
        ApiRequest.getInstance().get(ApiUrls.userValueUrl(), addCommonParams(context, hashMap), new RewardRequestCallback(this, apiCallback));
    }

    public void getUserConfig(Context context, String key, ApiCallback<String> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("key", key);
        ApiRequest.getInstance().get(ApiUrls.userConfigUrl(), addCommonParams(context, hashMap), new RewardRequestCallback(this, apiCallback));
    }

    public void submitPrizeDelivery(Context context, String activityId, String periodId, String recordId, String realName, String contact, String userAddr, String comment, ApiCallback<ResponseUtil> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("activity_id", activityId);
        hashMap.put("period_id", periodId);
        hashMap.put("record_id", recordId);
        hashMap.put("real_name", realName);
        hashMap.put("contact", contact);
        hashMap.put("user_addr", userAddr);
        hashMap.put("comment", comment);
        ApiRequest.getInstance().get(ApiUrls.prizeDeliveryUrl(), addCommonParams(context, hashMap), new PrizeDeliveryHandler(this, apiCallback));
    }

    /**
     * Like completeMission, but it adds the real name and ID card and posts to the real-name URL;
     * no comment field is ever sent here.
     */
    public void completeMissionWithRealName(Context context, String missionId, String realName, String idCard, ApiCallback<WithdrawResult> apiCallback) {
        String appName = context.getString(R.string.app_name);
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("mission_id", missionId);
        hashMap.put("real_name", realName);
        hashMap.put("id_card", idCard);
        hashMap.put("pay_remark", appName);
        ApiRequest.getInstance().get(ApiUrls.realNameUrl(), addCommonParams(context, hashMap), new RealNameHandler(this, apiCallback));
    }

    public void queryChallenge(Context context, String challengeId, String day, ApiCallback<ChallengeResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("challenge_id", challengeId);
        hashMap.put("day", day);
        ApiRequest.getInstance().get(ApiUrls.challengeQueryUrl(), addCommonParams(context, hashMap), new ChallengeQueryHandler(this, apiCallback));
    }

    /**
     * Carries only the prize id plus common fields, with no user_id.
     */
    public void drawPrize(Context context, String prizeId, ApiCallback<PrizeResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("prize_id", prizeId);
        ApiRequest.getInstance().get(ApiUrls.drawPrizeUrl(), addCommonParams(context, hashMap), new DrawPrizeHandler(this, apiCallback));
    }

    /**
     * missionId is both sent and handed to CompleteTaskHandler, so the handler knows which mission
     * the reply belongs to.
     */
    public void completeTask(Context context, String missionId, int bonus, int cost, ApiCallback<AwardResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("mission_id", missionId);
        // Integer.MIN_VALUE is already negative, so the test reduces to bonus >= 0: bonus 50 and
        // cost -1 send bonus=50 and no cost field, while bonus 0 is still sent as bonus=0.
        if (!(bonus == Integer.MIN_VALUE || bonus < 0)) {
            hashMap.put("bonus", "" + bonus);
        }
        if (!(cost == Integer.MIN_VALUE || cost < 0)) {
            hashMap.put("cost", "" + cost);
        }
        ApiRequest.getInstance().get(ApiUrls.completeTaskUrl(), addCommonParams(context, hashMap), new CompleteTaskHandler(this, apiCallback, missionId));
    }

    /**
     * claimPrize and redeemPrize build identical maps and differ only in URL; both report through
     * NetworkCallback.
     */
    public void claimPrize(Context context, String prizeId, ApiCallback<Object> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("prize_id", prizeId);
        hashMap.put("user_id", this.userId);
        ApiRequest.getInstance().get(ApiUrls.claimPrizeUrl(), addCommonParams(context, hashMap), new NetworkCallback(this, apiCallback));
    }

    /**
     * Same optional user_data rule as updateChallengeDay, but sent to the progress URL with
     * ChallengeProgressHandler.
     */
    public void updateChallengeProgress(Context context, String challengeId, String day, String userData, ApiCallback<ChallengeResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("challenge_id", challengeId);
        hashMap.put("day", day);
        if (userData != null) {
            hashMap.put("user_data", userData);
        }
        ApiRequest.getInstance().get(ApiUrls.challengeProgressUrl(), addCommonParams(context, hashMap), new ChallengeProgressHandler(this, apiCallback));
    }

    public void getInviteInfo(Context context, ApiCallback<InviteResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        ApiRequest.getInstance().get(ApiUrls.inviteInfoUrl(), addCommonParams(context, hashMap), new InviteInfoHandler(this, apiCallback));
    }

    public void claimMultipleReward(Context context, String missionId, String recordId, int multiple, ApiCallback<CoinResponse> apiCallback) {
        // The random value is drawn before the request and passed, with context and missionId, to
        // ApiTaskCallback; it is not one of the sent parameters.
        int randomValue = RandomUtil.next();
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("mission_id", missionId);
        hashMap.put("record_id", recordId);
        hashMap.put("multiple", "" + multiple);
        ApiRequest.getInstance().get(ApiUrls.multipleRewardUrl(), addCommonParams(context, hashMap), new ApiTaskCallback(this, apiCallback, randomValue, context, missionId));
    }

    public void getActivityInfo(Context context, String activityId, ApiCallback<ActivityResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("activity_id", activityId);
        ApiRequest.getInstance().get(ApiUrls.activityInfoUrl(), addCommonParams(context, hashMap), new ActivityInfoHandler(this, apiCallback));
    }

    public void redeemPrize(Context context, String prizeId, ApiCallback<Object> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("prize_id", prizeId);
        hashMap.put("user_id", this.userId);
        ApiRequest.getInstance().get(ApiUrls.redeemPrizeUrl(), addCommonParams(context, hashMap), new NetworkCallback(this, apiCallback));
    }

    public void getPeriodInfo(Context context, String activityId, String periodId, ApiCallback<PeriodResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("activity_id", activityId);
        hashMap.put("period_id", periodId);
        ApiRequest.getInstance().get(ApiUrls.periodInfoUrl(), addCommonParams(context, hashMap), new PeriodInfoHandler(this, apiCallback));
    }

    /**
     * Joins key=value& for each non-empty value in key order, drops the trailing '&' and passes
     * the text to PGUtil.enc. For {b=2, a=1, c=""} the text is "a=1&b=2" before encoding.
     */
    public final String buildSignString(Context context, HashMap<String, String> params) {
        ArrayList<String> keyList = new ArrayList<>(params.keySet());
        // Sorting makes the text independent of HashMap iteration order, so the same parameters
        // always yield the same string.
        Collections.sort(keyList, (o1, o2) -> o1.compareTo(o2));
        String signString = "";
        for (String key : keyList) {
            String value = params.get(key);
            // Values that StringUtils.isEmpty rejects are skipped key and all, so an empty
            // optional field never changes the sign.
            if (!StringUtils.isEmpty(value)) {
                StringBuilder sb = new StringBuilder();
                sb.append(signString);
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append("&");
                signString = sb.toString();
            }
        }
        // Guards the trim: on an empty result substring(0, -1) would throw, so an empty string is
        // encoded instead.
        return PGUtil.enc(false, StringUtils.isEmpty(signString) ? "" : signString.substring(0, signString.length() - 1));
    }

    public void completeMissionDays(Context context, String missionId, int days, ApiCallback<MissionDaysResult> apiCallback) {
        HashMap params = new HashMap();
        params.put("user_id", this.userId);
        params.put("mission_id", missionId);
        // days travels as its decimal string.
        params.put("days", "" + days);
        ApiRequest.getInstance().get(ApiUrls.missionDaysUrl(), addCommonParams(context, params), new MissionDaysHandler(this, apiCallback));
    }

    /**
     * Adds the common fields to the caller's map, or to a new one when null, overwriting any
     * same-named keys, then returns a signed copy. The timestamp is taken per call, so two
     * identical requests get different signs.
     */
    public final HashMap<String, String> addCommonParams(Context context, HashMap<String, String> hashMap) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put("device_id", DeviceUtil.getDeviceId(context));
        hashMap.put("platform", "a");
        hashMap.put("package_name", "com.melrilin.punch.app");
        hashMap.put("version_code", "10066");
        hashMap.put("timestamp", "" + System.currentTimeMillis());
        hashMap.put("channel", AppConfig.channel);
        hashMap.put("version_str", "1.0.66");
        return signRequest(context, hashMap);
    }

    /**
     * day is only sent when a date is given. It is formatted as yyyy-MM-dd in the default locale
     * and device time zone; otherwise the request carries just user_id and with_detail.
     */
    public void getDailyDetails(Context context, boolean withDetail, Date date, ApiCallback<DailyRecordResult> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("with_detail", withDetail ? "1" : "0");

        if (date != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String dateStr = formatter.format(date);
            if (!StringUtils.isEmpty(dateStr)) {
                params.put("day", dateStr);
            }
        }

        HashMap<String, String> signed = addCommonParams(context, params);
        ApiRequest.getInstance().get(ApiUrls.dailyRecordUrl(), signed, new DailyRecordHandler(this, callback));
    }

    public void getPrizeList(Context context, ApiCallback<PrizeListResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        ApiRequest.getInstance().get(ApiUrls.prizeListUrl(), addCommonParams(context, hashMap), new PrizeListHandler(this, apiCallback));
    }

    public void getPeriodDetail(Context context, String activityId, String periodId, ApiCallback<PeriodDetailResult> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("activity_id", activityId);
        hashMap.put("period_id", periodId);
        ApiRequest.getInstance().get(ApiUrls.periodDetailUrl(), addCommonParams(context, hashMap), new PeriodDetailHandler(this, apiCallback));
    }

    /**
     * Posts to the same gift URL as exchangeGift, but with the caller's delivery details.
     */
    public void exchangeGiftWithAddress(Context context, String activityId, String periodId, String giftId, String realName, String contact, String userAddr, String comment, ApiCallback<ApiResponse> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("activity_id", activityId);
        hashMap.put("period_id", periodId);
        hashMap.put("gift_id", giftId);
        hashMap.put("real_name", realName);
        hashMap.put("contact", contact);
        hashMap.put("user_addr", userAddr);
        hashMap.put("comment", comment);
        ApiRequest.getInstance().get(ApiUrls.giftUrl(), addCommonParams(context, hashMap), new ApiResponseCallback(this, apiCallback));
    }

    /**
     * Fills real_name, contact and user_addr with the gift id and sends an empty comment, which
     * buildSignString leaves out of the sign.
     */
    public void exchangeGift(Context context, String activityId, String periodId, String giftId, ApiCallback<ApiResponse> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("activity_id", activityId);
        hashMap.put("period_id", periodId);
        hashMap.put("gift_id", giftId);
        hashMap.put("real_name", giftId);
        hashMap.put("contact", giftId);
        hashMap.put("user_addr", giftId);
        hashMap.put("comment", "");
        ApiRequest.getInstance().get(ApiUrls.giftUrl(), addCommonParams(context, hashMap), new ApiResponseCallback(this, apiCallback));
    }

    /**
     * Signs first, then copies into a new map, so "sign" is never part of its own input; the
     * caller's map gets no sign field.
     */
    public final HashMap<String, String> signRequest(Context context, HashMap<String, String> hashMap) {
        String buildSignString = buildSignString(context, hashMap);
        HashMap<String, String> signedParams = new HashMap<>(hashMap);
        signedParams.put("sign", buildSignString);
        return signedParams;
    }

    /**
     * 获取今日信息
     * @param context 上下文
     * @param callback 回调
     */
    public void getTodayInfo(Context context, final ApiCallback<TodayResult> callback) {
        // 获取当前日期，格式：yyyy-MM-dd
        final String date = new SimpleDateFormat("yyyy-MM-dd").format(NetworkClock.now());

        // 准备请求参数
        HashMap<String, String> params = new HashMap<>();
        // The day comes from NetworkClock.now(), the device time shifted by the synced offset, so
        // it can differ from the device's own date.
        params.put("user_id", userId);
        params.put("day", date);

        // 添加通用参数并发起请求
        ApiRequest.getInstance().get(ApiUrls.todayUrl(), addCommonParams(context, params), new TodayHandler(this, callback));
    }

    /**
     * The reply is handled by TaskResponseCallback.
     */
    public void reportEvent(Context context, String eventId, ApiCallback<BaseResponse> apiCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        hashMap.put("event_id", eventId);
        ApiRequest.getInstance().get(ApiUrls.reportEventUrl(), addCommonParams(context, hashMap), new TaskResponseCallback(this, apiCallback));
    }
}
