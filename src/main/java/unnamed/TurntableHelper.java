/*
 * Runs a cloud-configured turntable lottery: it loads activity configs per activity id, picks the
 * one matching a period, works out the activity day, draws a prize and redeems prizes. Each public
 * operation is a chain of asynchronous steps, each passing either an error string or a payload
 * that the next step reads from obj[0]; any error stops the chain and goes straight to the
 * caller's listener. Configs come from ApiClient and are first looked up in entityCache, while
 * per-day draw counts are kept in SpUtil as "periodId,count" strings. A draw goes from the day
 * check through draw-count sync to the weighted pick in drawAwardFromConfig, and then to the stock
 * check in resolveTenthDrawPrize.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.acts.turntable.cloud.ActAwardsBase;
import com.melrilin.punch.app.acts.turntable.cloud.ActBaseEntity;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.LotteryAwardsAndPercent;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TurntableHelper {
    /**
     * Eagerly created shared instance, so entityCache is shared by every caller that goes through
     * INSTANCE or getInstance().
     */
    public static final TurntableHelper INSTANCE = new TurntableHelper();

    public static TurntableHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Map from activity id to its parsed entity list, read by loadActEntities before any network
     * request; when it is null or lacks the id, the config is fetched instead.
     */
    public Map<String, List<TurntableActEntity>> entityCache;
    /**
     * Activity ids visited in this order by collectEntities, so an entity of the first id wins
     * over one of the second in getRunningAct when both are running.
     */
    public static final String[] turntableActIds = {"turntable_3", "turntable_4"};

    /**
     * 获取服务器端的奖品设置
     *
     * @param context
     * @param actId    活动Id
     * @param periodId
     * @param listener
     */
    public void getCloudAwards(Context context, String actId,
                               String periodId, TurntableCallback listener) {
        // Uses the cached award list on the entity when there is one, because isRefresh is false.
        fetchCloudAwards(context, actId, periodId, false, listener);
    }

    /**
     * 判断当前是活动第几天
     * <p>注意：可能返回-1</p>
     *
     * @param context  上下文
     * @param actId    活动ID
     * @param periodId 活动期数
     * @param listener 结果回调
     */
    public final void getCurrentDay(Context context, String actId, String periodId, TurntableCallback listener) {

        if (listener == null) {
            DebugLog.log("listener == null, do nothing");
            return;
        }

        // The day is 1-based: the activity start day is day 1, and -1 is delivered as a normal
        // result, not an error, whenever the day cannot be worked out.
        getActEntityByPeriod(context, actId, periodId, (err, obj) -> {

            boolean hasError = !TextUtils.isEmpty(err);
            if (hasError) {
                DebugLog.log(err);
                listener.onResult(null, -1);
                return;
            }

            TurntableActEntity entity = (TurntableActEntity) obj[0];

            Date startTime = DateParser.parseDate(entity.startAt);
            Date endTime = DateParser.parseDate(entity.endAt);

            // A start or end that DateParser cannot parse gives null, and that case also yields
            // -1.
            if (startTime != null && endTime != null) {
                Date curTime = NetworkClock.now();
                // Both bounds are inclusive here, so a time exactly equal to startAt or endAt
                // still counts as inside the activity.
                if (!curTime.before(startTime) && !curTime.after(endTime)) {
                    // If NetworkClock.daysBetween reports 2 whole days since startAt, the result
                    // is day 3.
                    int daysBetween = (int) NetworkClock.daysBetween(curTime, startTime);
                    int day = daysBetween + 1;
                    listener.onResult(null, day);
                } else {
                    DebugLog.log("当前不在活动时间内,返回默认-1");
                    listener.onResult(null, -1);
                }
            } else {
                DebugLog.log("活动的时间解析失败啦!,返回默认-1");
                listener.onResult(null, -1);
            }
        });
    }

    /**
     * 获取正在进行中的活动
     *
     * @param listener 结果回调
     */
    public void getRunningAct(Context context, TurntableCallback listener) {

        if (listener == null) {
            DebugLog.log("listener == null, do nothing");
            return;
        }

        // 1.采集活动数据到本地
        collectEntities(context, new ArrayList<>(), turntableActIds, 0, (err, obj) -> {

            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            // 2.查找中目标活动
            List<TurntableActEntity> runningActs = (List<TurntableActEntity>) obj[0];

            // The first entity whose window contains the current time is returned, in
            // turntableActIds order and then in list order; an empty or null list falls through to
            // the "not yet started" message.
            if (runningActs != null && !runningActs.isEmpty()) {
                for (TurntableActEntity entity : runningActs) {
                    Date curTime = NetworkClock.now();
                    Date startAt = DateParser.parseDate(entity.startAt);
                    Date playEnd = DateParser.parseDate(entity.playEnd);
                    // Unlike getCurrentDay, both bounds are strict here, and the window ends at
                    // playEnd rather than endAt.
                    boolean hit = curTime.after(startAt) && curTime.before(playEnd);
                    if (hit) {
                        listener.onResult(null, entity);
                        return;
                    }
                }
            }

            // 服务器暂无配置 或 未命中活动时间内
            listener.onResult("主上,活动正在飞快赶来的路上", new Object[]{null});
        });
    }

    // 依次加载各活动的配置并汇总到 container 中
    public final void collectEntities(Context context, List<TurntableActEntity> container,
                                      String[] actIds, int index, TurntableCallback listener) {
        // A null container cannot collect results, so the chain is refused up front instead of
        // failing at addAll.
        if (container == null) {
            listener.onResult("params error", new Object[]{null});
            return;
        }

        // Recursion ends once every id has been visited; the accumulated list is delivered, even
        // when it is empty.
        if (index >= actIds.length) {
            listener.onResult(null, container);
            return;
        }

        String actId = actIds[index];

        // Loads one id at a time and moves to the next only inside the callback, so loads run one
        // after another and the first error from any id aborts the whole collection.
        loadActEntities(context, actId, (err, obj) -> {

            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            List<TurntableActEntity> targets = (List<TurntableActEntity>) obj[0];
            if (targets != null && !targets.isEmpty()) {
                container.addAll(targets);
            }

            // The same container is passed on, so entities pile up across ids in array order.
            collectEntities(context, container, actIds, index + 1, listener);
        });
    }

    /**
     * 第一步：请求第几天抽奖次数
     *
     * @param context
     * @param actId
     * @param periodId
     * @param listener
     */
    public void drawLottery(Context context, @Nullable String actId, @Nullable String periodId, @Nullable TurntableCallback listener) {

        if (listener == null) {
            DebugLog.log("listener == null, do nothing");
            return;
        }

        // Draws only go ahead on days 1 to 5, since -1 (outside the activity) and day 6 are both
        // turned away with a message.
        getCurrentDay(context, actId, periodId, (err, obj) -> {
            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            int day = (int) obj[0];
            if (day == -1) {
                // 当前不在活动时间内
                listener.onResult("现在不是活动开启的时间哦~", new Object[]{null});
                return;
            }
            // Day 6 is treated as the redemption-only day: drawing is refused here, while
            // exchangeAward checks the same day on its own.
            if (day == 6) {
                listener.onResult("抽奖时间已过,现在只能进行兑奖哦~", new Object[]{null});
                return;
            }
            // 第二步：同步抽奖次数
            syncLotteryTimes(day, actId, periodId, (syncErr, syncResult) -> {

                if (!TextUtils.isEmpty(syncErr)) {
                    listener.onResult(syncErr, new Object[]{null});
                    return;
                }

                String dayEvent = TurntableEventNames.summerActivityDayEvent(day, actId);
                // The local count is re-read after syncing; syncLotteryTimes does not hand the
                // count back itself.
                int curTimes = readLotteryTimes(dayEvent, periodId);

                // A -1 after the sync means no record for this period was stored, so the draw
                // stops instead of treating the user as having zero draws.
                if (curTimes == -1) {
                    listener.onResult("同步抽奖次数失败啦!", new Object[]{null});
                    return;
                }

                // Twelve draws per day is the cap; it matches the four groups of three draws (1–3,
                // 4–6, 7–9, 10–12) that drawAwardFromConfig can look up.
                if (curTimes >= 12) {
                    // 抽奖次数已经用完
                    listener.onResult("很抱歉,您今天的没有抽奖机会已经用完了");
                    return;
                }

                // times is the 1-based number of the draw being made now; for example, 4 draws
                // already stored makes this the 5th draw, which falls in the 4–6 group.
                int times = curTimes + 1;

                // 第三步：随机抽取奖品
                int seed = UserManager.getCoins();
                // The value from UserManager.getCoins() is captured before this asynchronous
                // fetch, so later balance changes do not affect this draw.
                getActEntityByPeriod(context, actId, periodId, (entityErr, entityResult) -> {

                    if (!TextUtils.isEmpty(entityErr)) {
                        listener.onResult(entityErr, new Object[]{null});
                        return;
                    }

                    TurntableActEntity entity = (TurntableActEntity) entityResult[0];

                    // The user's stored prize state is fetched under this key, and
                    // TurntableResultCallback carries the entity, seed, day and draw number on to
                    // the later steps.
                    ApiClient.getInstance().getUserValue(context, "com_act_user_win_a_prize",
                            new TurntableResultCallback(this, entity, listener, seed, day, times, actId, periodId));
                });
            });
        });
    }

    /**
     * Returns null when there is no gained award, when its detail is empty, or when the detail
     * does not parse into a CloudAwards.
     */
    public final CloudAwards buildCloudAwards(@Nullable ActAwardsBase gainedAward, TurntableActEntity actEntity) {
        CloudAwards cloudAward = null;
        if (gainedAward != null && !TextUtils.isEmpty(gainedAward.detail)) {
            cloudAward = JsonUtil.fromJson(gainedAward.detail, CloudAwards.class);
            if (cloudAward != null) {
                cloudAward.id = gainedAward.id;
                cloudAward.name = gainedAward.name;
                cloudAward.coin = gainedAward.coin;
                cloudAward.stock = gainedAward.stock;
                cloudAward.consumeStock = gainedAward.consumeStock;
                cloudAward.detail = gainedAward.detail;
                // Icon and background paths in the detail are relative, so the activity's
                // ipConfigPrefix is prepended to form full paths.
                cloudAward.iconUrl = actEntity.ipConfigPrefix + cloudAward.iconUrl;
                cloudAward.exBgUrl = actEntity.ipConfigPrefix + cloudAward.exBgUrl;
            }
        }
        return cloudAward;
    }

    /**
     * 活动兑奖
     *
     * @param awardsToChange 奖品id
     * @param actId          活动id
     * @param periodId       活动的期数
     * @param listener       结果回调
     */
    public void exchangeAward(Context context, String awardsToChange, String actId, String periodId, TurntableCallback listener) {

        // Same day gate as drawLottery: redemption is refused outside the activity and on day 6.
        getCurrentDay(context, actId, periodId, (err, obj) -> {

            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            int day = (int) obj[0];
            if (day == -1) {
                if (listener != null) {
                    listener.onResult("现在还不是活动时间,请等等再来哦~", new Object[]{null});
                }
                return;
            }
            // Day 6 is rejected here with the same lottery-closed message that drawLottery uses.
            if (day == 6) {
                if (listener != null) {
                    listener.onResult("抽奖时间已过,现在只能进行兑奖哦~", new Object[]{null});
                }
                return;
            }

            getAwardById(context, awardsToChange, actId, periodId, (awardErr, awardResult) -> {

                if (!TextUtils.isEmpty(awardErr)) {
                    if (listener != null) {
                        listener.onResult(awardErr, new Object[]{null});
                    }
                    return;
                }

                CloudAwards awards = (CloudAwards) awardResult[0];

                String exchangeTimesEvent = TurntableEventNames.summerActivityDayTimesEvent(actId);
                String drawCountEvent = TurntableEventNames.summerActivityDayEvent(day, actId);
                // The value handed on is that day's stored draw count for this period, or -1 when
                // no record matches the period.
                int alreadyExchangeTimes = readLotteryTimes(drawCountEvent, periodId);

                // Zero values are reported for the exchange-times event, and DrawResultCallback is
                // given the award, day and count needed to finish the exchange.
                ApiClient.getInstance().completeTask(App.getInstance(), exchangeTimesEvent, 0, 0, new DrawResultCallback(this, day, alreadyExchangeTimes, awards, actId, awardsToChange, periodId, listener));
            });
        });
    }

    /**
     * Decides the final prize id: below 9 recorded collections the drawn prize stands, and from
     * the 9th onward (the upcoming 10th) the server stock decides between the drawn prize and the
     * activity's default award.
     */
    public final void resolveTenthDrawPrize(String prizeId, String defaultAwardId, String actId, String periodId, TurntableCallback onResult) {

        int playCount = getPlayCount(prizeId, actId, periodId);

        // For example, with 9 records of a prize, drawing it again would make the 10th, so the
        // stock is checked first.
        if (playCount >= 9) {// 该奖品已兑奖9次，第10次需要做风险控制

            // 查询奖品兑奖进度
            String eventName = TurntableEventNames.collectEvent(prizeId);
            // The last argument is true, so the award list is fetched again from the server
            // instead of the cache, giving current stock figures; the lookup key is the collect
            // event name built from the prize id.
            getAwardById(App.getInstance(), eventName, actId, periodId, true, (err, obj) -> {

                if (!TextUtils.isEmpty(err)) {
                    onResult.onResult(err, new Object[]{null});
                    return;
                }

                // 判断奖品是否还有余量
                CloudAwards cloudAward = (CloudAwards) obj[0];
                // An award with no stock entry (a coin award) has no stock to run out of.
                if (cloudAward == null) {
                    onResult.onResult(null, prizeId);
                    return;
                }
                // Stock left is total minus consumed; with stock 5 and consumeStock 5 the
                // remainder is 0, so defaultAwardId is returned instead of the drawn prize.
                int remain = cloudAward.stock - cloudAward.consumeStock;
                if (remain > 0) {
                    // 奖品有剩余，第10次抽中即中
                    DebugLog.log("抽到第10个" + prizeId + ",查询服务器余量充足, 还剩 " + remain);
                    onResult.onResult(null, prizeId);
                } else {
                    // 奖品无余量，第10次抽中直接给普通奖
                    DebugLog.log("抽到第10个" + prizeId + ",查询服务器余量=0, 返回默认奖品=" + defaultAwardId);
                    onResult.onResult(null, defaultAwardId);
                }
            });
        } else {
            // 该奖品兑奖次数未到10次，无需进行风险控制
            Log.d("=turntable=", "(TurntableHelper.riskControlInterceptor): " + actId + "不作风险控制");
            onResult.onResult(null, prizeId);
        }
    }

    /**
     * 获取第几天，抽取的次数
     *
     * @param day
     */
    public final void syncLotteryTimes(int day, String actId, String periodId, TurntableCallback listener) {
        // A server sync runs only when there is no local count for this period; otherwise it
        // succeeds at once with a null payload, and the caller reads the count from SpUtil.
        String exchangeTimesEvent = TurntableEventNames.summerActivityDayTimesEvent(actId);
        String dayEvent = TurntableEventNames.summerActivityDayEvent(day, actId);
        int curTimes = readLotteryTimes(dayEvent, periodId);
        int dayIndex = 1;

        // -1 covers a missing key, a malformed value and a record from another period, so a new
        // period always triggers a fresh sync.
        if (curTimes == -1) {// 本地没有记录，向服务器同步
            ApiClient.getInstance().completeMissionDays(App.getInstance(), exchangeTimesEvent, dayIndex, new LotteryTimesCallback(this, actId, day, dayEvent, periodId, listener));
        } else {
            Log.d("=turntable=", "(TurntableHelper.lotteryTimesSyncCheck): 获取活动(" + actId + ")第" + day + "天已抽奖的次数=" + curTimes);
            // The payload is null on this path; callers must read the stored count themselves.
            listener.onResult(null, new Object[]{null});
        }
    }

    /**
     * Stored as "periodId,times", for example "p2,5", so readLotteryTimes can reject counts left
     * over from another period.
     */
    public final void saveLotteryTimes(String dayEvent, String periodId, int times) {
        SpUtil.putString(dayEvent, periodId + "," + times);
    }

    public final int readLotteryTimes(String dayEvent, String periodId) {
        // The default "," splits to an empty array, because String.split drops trailing empty
        // strings, so a missing key always ends up as -1.
        String data = SpUtil.getString(dayEvent, ",");
        String[] timesInfo = data.split(",");
        // For example, "p2,5" read for period p3 gives -1, and a period id containing a comma
        // splits into more than 2 parts and also gives -1.
        if ((timesInfo.length != 2) || !TextUtils.equals(timesInfo[0], periodId)) {
            return -1;
        }

        try {
            return Integer.parseInt(timesInfo[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 获取活动配置
     *
     * @param context
     * @param actId
     * @param listener 配置回调
     */
    public final void loadActEntities(Context context, @Nullable String actId, @Nullable TurntableCallback listener) {

        if (listener == null) {
            DebugLog.log("listener == null, do nothing");
            return;
        }

        // An empty id cannot key the cache or the request, so it is reported as an error through
        // the listener.
        if (TextUtils.isEmpty(actId)) {
            DebugLog.log("params error");
            listener.onResult("参数错误, 活动Id不能为空哦~", new Object[]{null});
            return;
        }

        // 1.读取Map缓存
        if (entityCache != null && entityCache.get(actId) != null) {
            // A cache hit answers synchronously within this call; a miss goes to getActivityInfo,
            // whose ActEntityCallback receives the listener and actId.
            listener.onResult(null, entityCache.get(actId));
            return;
        }

        // 2.加载配置
        ApiClient.getInstance().getActivityInfo(context, actId, new ActEntityCallback(this, listener, actId));
    }

    /**
     * Builds the entity from the JSON stored under customJsonString inside detail, then copies the
     * server's own schedule and limit fields over it so those fields always come from
     * activityInfo.
     */
    public final TurntableActEntity parseActEntity(@Nullable ActBaseEntity activityInfo) {
        TurntableActEntity entity = null;
        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.detail)) {
            String customJsonString = null;
            try {
                JSONObject obj = new JSONObject(activityInfo.detail);
                // When detail is not valid JSON, the exception is printed and customJsonString
                // stays null before it is passed to JsonUtil.fromJson.
                customJsonString = obj.optString("customJsonString");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            entity = JsonUtil.fromJson(customJsonString, TurntableActEntity.class);
            if (entity != null) {
                // Server-side fields override any of the same name in the custom JSON.
                entity.id = activityInfo.id;
                entity.periodId = activityInfo.periodId;
                entity.startAt = activityInfo.startAt;
                entity.endAt = activityInfo.endAt;
                entity.playEnd = activityInfo.playEnd;
                entity.exchangeStart = activityInfo.exchangeStart;
                entity.exchangeEnd = activityInfo.exchangeEnd;
                entity.withdrawStart = activityInfo.withdrawStart;
                entity.withdrawEnd = activityInfo.withdrawEnd;
                entity.cashExchangeRate = activityInfo.cashExchangeRate;
                entity.minWithdrawCash = activityInfo.minWithdrawCash;
                entity.maxWithdrawCash = activityInfo.maxWithdrawCash;
                entity.giftExchangeLimit = activityInfo.giftExchangeLimit;
                entity.isCurrent = activityInfo.isCurrent;
                entity.detail = activityInfo.detail;

                // 预处理活动的截止时间
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                // The ends are formatted as "HH:mm" to spot ends that fall exactly at midnight.
                Date playEndTime = DateParser.parseDate(activityInfo.playEnd);
                Date exchangeEndTime = DateParser.parseDate(activityInfo.exchangeEnd);
                String playEndStr = sdf.format(playEndTime);
                String exchangeEndStr = sdf.format(exchangeEndTime);
                // An end at 00:00 is moved back one minute, to 23:59 of the previous day, so that
                // strict before() checks and day-based display treat it as the end of the previous
                // day.
                if (TextUtils.equals("00:00", playEndStr)) {
                    entity.playEnd = DateParser.formatDate(new Date(playEndTime.getTime() - 60 * 1000));
                }
                if (TextUtils.equals("00:00", exchangeEndStr)) {
                    entity.exchangeEnd = DateParser.formatDate(new Date(exchangeEndTime.getTime() - 60 * 1000));
                }

                // Every asset field in the custom JSON is a relative path; prepending
                // ipConfigPrefix turns it into a full location, and each field is prefixed only
                // once per parse.
                entity.cardIconId = (entity.ipConfigPrefix + entity.cardIconId);
                entity.cardIconId2 = (entity.ipConfigPrefix + entity.cardIconId2);
                entity.dialogIconId = (entity.ipConfigPrefix + entity.dialogIconId);
                entity.dialogIconId2 = (entity.ipConfigPrefix + entity.dialogIconId2);
                entity.mainPageBg = (entity.ipConfigPrefix + entity.mainPageBg);
                entity.turntableAwardBg = (entity.ipConfigPrefix + entity.turntableAwardBg);
                entity.patchBg = (entity.ipConfigPrefix + entity.patchBg);
                entity.dialogTopIcon = (entity.ipConfigPrefix + entity.dialogTopIcon);
                entity.exBgUrl = (entity.ipConfigPrefix + entity.exBgUrl);
                entity.exTitleUrl = (entity.ipConfigPrefix + entity.exTitleUrl);
                entity.exHintUrl = (entity.ipConfigPrefix + entity.exHintUrl);
                entity.dialogNotStartBgUrl = (entity.ipConfigPrefix + entity.dialogNotStartBgUrl);
                entity.dialogNotStartBtnUrl = (entity.ipConfigPrefix + entity.dialogNotStartBtnUrl);
                entity.dialogRedpackUrl1 = (entity.ipConfigPrefix + entity.dialogRedpackUrl1);
                entity.dialogRedpackUrl2 = (entity.ipConfigPrefix + entity.dialogRedpackUrl2);
                entity.dialogRedpackUrl3 = (entity.ipConfigPrefix + entity.dialogRedpackUrl3);
                entity.dialogRedpackUrl4 = (entity.ipConfigPrefix + entity.dialogRedpackUrl4);
                entity.dialogRedpackUrl5 = (entity.ipConfigPrefix + entity.dialogRedpackUrl5);
                entity.dialogRedpackUrl6 = (entity.ipConfigPrefix + entity.dialogRedpackUrl6);
                entity.mainPageTurntableBg = (entity.ipConfigPrefix + entity.mainPageTurntableBg);
                entity.mainpageTitleHint = (entity.ipConfigPrefix + entity.mainpageTitleHint);
                entity.mainpageCollectTitleIcon = (entity.ipConfigPrefix + entity.mainpageCollectTitleIcon);
            }
        }
        return entity;
    }

    /**
     * 刷新服务器配置 或 获取服务器端的奖品配置
     *
     * @param context
     * @param actId
     * @param periodId
     * @param isRefresh 是否需要刷新配置
     * @param listener
     */
    public void fetchCloudAwards(Context context, String actId, String periodId, boolean isRefresh, TurntableCallback listener) {

        if (listener == null) {
            DebugLog.log("listener == null, do nothing");
            return;
        }

        // The entity is found first because the cached award list and the request context both
        // depend on it.
        getActEntityByPeriod(context, actId, periodId, (err, obj) -> {

            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            TurntableActEntity actEntity = (TurntableActEntity) obj[0];

            // 直接把缓存中的奖品列表配置返回去
            if (!isRefresh && actEntity.cloudAwards != null && !actEntity.cloudAwards.isEmpty()) {
                // Returned only when refresh is not requested and the cached list is non-empty; an
                // empty list always triggers a request to getPeriodInfo.
                listener.onResult(null, actEntity.cloudAwards);
                return;
            }

            // 从网络请求奖品列表
            ApiClient.getInstance().getPeriodInfo(context, actId, periodId, new CloudAwardsCallback(this, actEntity, listener));
        });
    }

    /**
     * 获取活动配置
     *
     * @param context
     * @param actId
     * @param periodId
     * @param listener 配置回调
     */
    public void getActEntityByPeriod(Context context, @Nullable String actId, @Nullable String periodId, @Nullable TurntableCallback listener) {

        if (listener == null) {
            DebugLog.log("listener == null, do nothing");
            return;
        }

        // Both ids are needed because entities are found first by activity and then by period.
        if (TextUtils.isEmpty(actId) || TextUtils.isEmpty(periodId)) {
            DebugLog.log("params error");
            listener.onResult("参数错误,活动Id或者活动期数找不到了~", new Object[]{null});
            return;
        }

        //1.获取整个actEntity
        loadActEntities(context, actId, (err, obj) -> {

            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            //2.根据活动期数取出活动
            List<TurntableActEntity> entities = (List<TurntableActEntity>) obj[0];
            // The first entity whose periodId equals the requested one wins; if none matches, a
            // "not found" error is reported.
            for (TurntableActEntity item : entities) {
                if (TextUtils.equals(item.periodId, periodId)) {
                    listener.onResult(null, item);
                    return;
                }
            }

            //3.报异常
            listener.onResult("没有找到这个活动,请注意查看服务器的配置~", new Object[]{null});
        });
    }

    /**
     * 获取可以参与兑奖的活动
     *
     * @param context
     * @param listener 结果回调
     */
    public void getExchangeableActs(Context context, TurntableCallback listener) {

        if (listener == null) {
            DebugLog.log("listener == null, do nothing");
            return;
        }

        // 1.采集活动数据到本地
        collectEntities(context, new ArrayList<>(), turntableActIds, 0, (err, obj) -> {

            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            // 2.查找中目标活动
            List<TurntableActEntity> allActs = (List<TurntableActEntity>) obj[0];
            // Unlike getRunningAct, this never reports an error for no matches; the caller gets an
            // empty list instead.
            List<TurntableActEntity> exchangeableActs = new ArrayList<>();

            if (allActs != null && !allActs.isEmpty()) {
                for (TurntableActEntity entity : allActs) {
                    Date exchangeStart = DateParser.parseDate(entity.exchangeStart);
                    Date exchangeEnd = DateParser.parseDate(entity.exchangeEnd);
                    Date nowTime = NetworkClock.now();
                    // Strict bounds: a time exactly at exchangeStart or exchangeEnd is not
                    // exchangeable.
                    boolean match = nowTime.after(exchangeStart) && nowTime.before(exchangeEnd);
                    if (match) {
                        exchangeableActs.add(entity);
                    }
                }
            }

            // Matches keep the order of turntableActIds and then of each loaded list.
            listener.onResult(null, exchangeableActs);
        });
    }

    /**
     * @param listener    结果回调
     * @param cloudActDay 用于匹配金币档位的数值
     * @param localActDay 第几天
     * @param times       第几次抽奖（按1~3,4~6,7~9,10~12分档）
     * @param isNeedWin   是否使用预中奖概率
     * @param entity      本地活动配置
     * @param actId       云控活动id
     * @param periodId    云控活动期数
     */
    public final void drawAwardFromConfig(TurntableCallback listener, int cloudActDay, int localActDay, int times, boolean isNeedWin, TurntableActEntity entity, String actId, String periodId) {
        // lotteryConfigs is nested as coin tier, then activity day, then group end (3, 6, 9, 12),
        // then a list of candidate awards with percentages.
        if (entity.lotteryConfigs == null || entity.lotteryConfigs.isEmpty()) {
            listener.onResult("加载活动配置失败, 请您退出页面重试", new Object[]{null});
            return;
        }

        // Picks the smallest tier key strictly above cloudActDay. With keys met in the order 100,
        // 500, 1000 and value 300: 100 is taken only as the fallback, 500 replaces it because 200
        // > 0 and the old distance is negative, and 1000 loses because 700 is not below 200, so
        // the tier is 500.
        int targetCoin = -1;
        for (int coin : entity.lotteryConfigs.keySet()) {
            // 优先取最小的比"当前金币"还多的档位参数
            int distanceIfCur = coin - cloudActDay;
            int distanceIfTarget = targetCoin - cloudActDay;
            // A negative target distance marks a fallback tier, so any tier above the value
            // replaces it; a key equal to the value has distance 0 and only counts as a fallback.
            if (distanceIfCur > 0 && (distanceIfTarget > distanceIfCur || distanceIfTarget < 0)) {
                targetCoin = coin;
            } else if (targetCoin == -1) {//如果当前比全部档位设置的都大的话，需要特殊处理
                targetCoin = coin;
            }
        }

        // In a non-empty map the first key already replaces -1, so this triggers only when that
        // key is itself -1.
        if (targetCoin == -1) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        Map<Integer, Map<Integer, List<LotteryAwardsAndPercent>>> coinMap = entity.lotteryConfigs.get(targetCoin);
        if (coinMap == null) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        Map<Integer, List<LotteryAwardsAndPercent>> dayMap = coinMap.get(localActDay);
        if (dayMap == null) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        int groupStartTimes = 0;
        List<LotteryAwardsAndPercent> awardPercentList;
        // Maps the draw number to its group key and a 0–2 offset inside the group; for example,
        // draw 5 gives key 6 and offset 1, while a draw above 12 leaves key 0, which usually finds
        // no list.
        if (times <= 3) {
            groupStartTimes = 3;
            times = times - 1;
        } else if (times <= 6) {
            groupStartTimes = 6;
            times = times - 4;
        } else if (times <= 9) {
            groupStartTimes = 9;
            times = times - 7;
        } else if (times <= 12) {
            groupStartTimes = 12;
            times = times - 10;
        }
        // The offset stored back in times is used below to move the candidate index.
        awardPercentList = dayMap.get(groupStartTimes);

        if (awardPercentList == null) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        LotteryAwardsAndPercent hit = null;
        // The index starts from a value derived from the user id's hash and moves by the offset,
        // so consecutive draws in a group step through neighbouring candidates; for example, 10
        // plus offset 1 over 4 candidates picks index 3.
        int rawRandomIndex = RandomUtil.randomIndex(RandomUtil.hash(UserManager.getUserInfo().userId));
        int absRandomIndex = Math.abs(rawRandomIndex);
        absRandomIndex += times;
        // The catch covers an empty list (modulo by zero) and a negative index, because
        // Math.abs(Integer.MIN_VALUE) stays negative; either case leaves hit null and is reported
        // as an invalid config.
        try {
            hit = awardPercentList.get(absRandomIndex % awardPercentList.size());
        } catch (Exception e) {
            Log.d("=turntable=", "(TurntableHelper.doGetAwardFromConfig): error=" + e.getLocalizedMessage());
        }
        if (hit == null) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        String drawObjId;
        // When both percentages are at least 100 the award is certain; otherwise isNeedWin chooses
        // percentHasPreWin instead of percent, and a miss falls back to the candidate's
        // defaultAwardsId.
        if (hit.percent >= 100 && hit.percentHasPreWin >= 100) {
            drawObjId = hit.awardsId;
        } else if (isNeedWin && RandomUtil.hitChance(hit.percentHasPreWin)) {
            drawObjId = hit.awardsId;
        } else if (!isNeedWin && RandomUtil.hitChance(hit.percent)) {
            drawObjId = hit.awardsId;
        } else {
            drawObjId = hit.defaultAwardsId;
        }

        if (TextUtils.isEmpty(drawObjId)) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        // The drawn id first passes the 10th-collection stock check and is then resolved to its
        // CloudAwards through the award list.
        resolveTenthDrawPrize(drawObjId, entity.defaultAwardId, actId, periodId, (err, obj) -> {
            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            String finalAwardId = (String) obj[0];
            getAwardById(App.getInstance(), finalAwardId, actId, periodId, (awardErr, awardResult) -> {
                if (!TextUtils.isEmpty(awardErr)) {
                    listener.onResult(awardErr, new Object[]{null});
                    return;
                }

                CloudAwards awards = (CloudAwards) awardResult[0];
                listener.onResult(null, awards);
            });
        });
    }

    /**
     * Uses the cached award list; use the six-argument form to force a server refresh.
     */
    public void getAwardById(Context context, String awardId, String actId, String periodId, TurntableCallback onResult) {
        getAwardById(context, awardId, actId, periodId, false, onResult);
    }

    /**
     * 获取指定Id的奖品
     *
     * @param awardId  奖品Id
     * @param listener
     */
    public void getAwardById(Context context, String awardId, String actId, String periodId, boolean isRefreshConfig, TurntableCallback listener) {

        if (listener == null) {
            DebugLog.log("listener == null, do nothing");
            return;
        }

        // 1.获取奖品配置
        fetchCloudAwards(context, actId, periodId, isRefreshConfig, (err, obj) -> {

            // obj[0] is read before the error check; on the error path it is null, which the
            // checks below handle.
            List<CloudAwards> allAwards = (List<CloudAwards>) obj[0];

            boolean hasAward = true;
            // An error, a null list and an empty list are all reported as failure, with a default
            // message when err is empty.
            if (!TextUtils.isEmpty(err) || allAwards == null || allAwards.isEmpty()) {
                hasAward = false;
            }

            if (hasAward) {
                // 2.获取对应的奖品数据
                CloudAwards targetAward = findAwardById(allAwards, awardId);
                // An id that is not in the list gives a null payload with no error, so callers
                // must check for null.
                listener.onResult(null, targetAward);
            } else {
                listener.onResult(TextUtils.isEmpty(err) ? "未请求到服务器的奖品设置哦~" : err, new Object[]{null});
            }
        });
    }

    /**
     * Linear search that returns the first award whose id equals targetId, or null when none does.
     */
    public final CloudAwards findAwardById(List<CloudAwards> awardsList, String targetId) {
        CloudAwards target = null;
        int index = 0;
        for (; index < awardsList.size(); index++) {
            CloudAwards awards = awardsList.get(index);
            if (TextUtils.equals(awards.id, targetId)) {
                target = awardsList.get(index);
                break;
            }
        }
        return target;
    }

    /**
     * 获取今天抽奖的次数
     *
     * @param actEntity 活动配置
     * @return 已抽奖的次数，0表示本地没有记录；-1表示不在活动时间内或时间解析失败
     */
    public int getTodayLotteryTimes(TurntableActEntity actEntity) {
        // Repeats getCurrentDay's inclusive day calculation synchronously, returning -1 outside
        // the activity or when dates fail to parse.
        Date startTime = DateParser.parseDate(actEntity.startAt);
        Date endTime = DateParser.parseDate(actEntity.endAt);
        int day = -1;
        if (startTime != null && endTime != null) {
            Date curTime = NetworkClock.now();
            if (!curTime.before(startTime) && !curTime.after(endTime)) {
                int daysBetween = (int) NetworkClock.daysBetween(curTime, startTime);
                day = daysBetween + 1;
            } else {
                DebugLog.log("当前不在活动时间内,返回默认-1");
                return -1;
            }
        } else {
            DebugLog.log("活动的时间解析失败啦!,返回默认-1");
            return -1;
        }

        String dayEvent = TurntableEventNames.summerActivityDayEvent(day, actEntity.id);
        int curTimes = readLotteryTimes(dayEvent, actEntity.periodId);

        // A missing or mismatched local record counts as 0 draws.
        return curTimes == -1 ? 0 : curTimes;
    }

    public int getPlayCount(@Nullable String awardsId, @Nullable String actId, @Nullable String periodId) {
        // Any empty id yields 0, so resolveTenthDrawPrize and consumeAwardStock treat it as never
        // collected.
        if (TextUtils.isEmpty(awardsId) || TextUtils.isEmpty(actId) || TextUtils.isEmpty(periodId)) {
            return 0;
        }
        // 该奖品已收集过的次数
        return TurntableAwardRecordManager.getInstance().countRecords(actId, periodId, awardsId);
    }

    public final void consumeAwardStock(CloudAwards award, String actId, String periodId, int drawCount) {
        // Stock is locked on the server only when the count is exactly 10; other counts skip this
        // and only the report below is sent.
        if (getPlayCount(award.id, actId, periodId) == 10) {//该奖品已集齐
            // 服务器锁定库存
            DebugLog.log("消耗集齐奖品数量, 奖品Id = " + award.id);
            ApiClient.getInstance().exchangeGift(App.getInstance(), actId, periodId, TurntableEventNames.collectEvent(award.id), new ExchangeConsumeCallback(this));
        }
        // The report is sent on every call, with drawCount given as both numeric arguments and no
        // callback.
        String drawObjEvent = TurntableEventNames.reportEvent(award.id, actId);
        // 上报领奖结果点数
        ApiClient.getInstance().completeTask(App.getInstance(), drawObjEvent, drawCount, drawCount, null);
    }

    /**
     * 模拟抽奖并统计各奖品的抽中次数
     *
     * @param day      用于匹配金币档位的数值
     * @param actId    活动Id
     * @param periodId 期数
     * @param listener
     */
    public void startDrawLottery(Context context, int day, String actId, String periodId, TurntableCallback listener) {

        // Runs a simulated run of draws with a fresh result map, starting at day 1, draw 1,
        // without the pre-win percentages, and delivers a map from award id to draw count.
        getActEntityByPeriod(context, actId, periodId, (err, obj) -> {

            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            TurntableActEntity entity = (TurntableActEntity) obj[0];

            // 开始抽奖
            simulateDraws(new HashMap<>(), context, day, 1, 1, false, entity, actId, periodId,
                    (drawErr, drawResult) -> listener.onResult(drawErr, drawResult));
        });
    }

    /**
     * Same tier, group and index selection as drawAwardFromConfig, but it skips the stock check,
     * records the result and calls itself for the next draw until all draws are done.
     */
    public final void simulateDraws(Map<String, Integer> drawResult, Context context, int cloudActDay, int localActDay, int times,
                                    boolean isNeedWin, TurntableActEntity entity, String actId, String periodId, TurntableCallback listener) {
        // The in-group offset is kept apart from times, because times must remain the true draw
        // number for the recursion and the stop test.
        int timesInGroup = times;
        if (entity.lotteryConfigs == null || entity.lotteryConfigs.isEmpty()) {
            listener.onResult("", new Object[]{null});
            return;
        }

        int targetCoin = -1;
        for (int coin : entity.lotteryConfigs.keySet()) {
            // 优先取最小的比"当前金币"还多的档位参数
            int distanceIfCur = coin - cloudActDay;
            int distanceIfTarget = targetCoin - cloudActDay;
            if (distanceIfCur > 0 && (distanceIfTarget > distanceIfCur || distanceIfTarget < 0)) {
                targetCoin = coin;
            } else if (targetCoin == -1) {//如果当前比全部档位设置的都大的话，需要特殊处理
                targetCoin = coin;
            }
        }

        if (targetCoin == -1) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        Map<Integer, Map<Integer, List<LotteryAwardsAndPercent>>> coinMap = entity.lotteryConfigs.get(targetCoin);
        if (coinMap == null) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        Map<Integer, List<LotteryAwardsAndPercent>> dayMap = coinMap.get(localActDay);
        if (dayMap == null) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        int groupStartTimes = 0;
        List<LotteryAwardsAndPercent> awardPercentList;
        if (times <= 3) {
            groupStartTimes = 3;
            timesInGroup = times - 1;
        } else if (times <= 6) {
            groupStartTimes = 6;
            timesInGroup = times - 4;
        } else if (times <= 9) {
            groupStartTimes = 9;
            timesInGroup = times - 7;
        } else if (times <= 12) {
            groupStartTimes = 12;
            timesInGroup = times - 10;
        }
        awardPercentList = dayMap.get(groupStartTimes);

        if (awardPercentList == null) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        LotteryAwardsAndPercent hit = null;
        int rawRandomIndex = RandomUtil.randomIndex(RandomUtil.hash(UserManager.getUserInfo().userId));
        int absRandomIndex = Math.abs(rawRandomIndex);
        absRandomIndex += timesInGroup;
        try {
            hit = awardPercentList.get(absRandomIndex % awardPercentList.size());
        } catch (Exception e) {
            Log.d("=turntable=", "(TurntableHelper.doGetAwardFromConfig): error=" + e.getLocalizedMessage());
        }
        if (hit == null) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }

        String drawObjId;
        // Only percent is checked for a certain award here, whereas drawAwardFromConfig requires
        // both percentages to be at least 100.
        if (hit.percent >= 100) {
            drawObjId = hit.awardsId;
        } else if (isNeedWin) {
            if (RandomUtil.hitChance(hit.percentHasPreWin)) {
                drawObjId = hit.awardsId;
            } else {
                drawObjId = hit.defaultAwardsId;
            }
        } else {
            if (RandomUtil.hitChance(hit.percent)) {
                drawObjId = hit.awardsId;
            } else {
                drawObjId = hit.defaultAwardsId;
            }
        }

        if (TextUtils.isEmpty(drawObjId)) {
            listener.onResult("活动配置无效或已失效", new Object[]{null});
            return;
        }
        Log.d("=turntable=", "(TurntableHelper.testDoGetAwardFromConfig): 测试抽奖结果,金币档位=" + targetCoin + " 天数=" + localActDay + " 次数=" + times + " 抽中奖品=" + drawObjId);

        getAwardById(context, drawObjId, actId, periodId, (err, obj) -> {

            if (!TextUtils.isEmpty(err)) {
                listener.onResult(err, new Object[]{null});
                return;
            }

            CloudAwards award = (CloudAwards) obj[0];
            // 抽奖结果搜集
            Integer drawCount = drawResult.get(award.id);
            // The first draw of an award starts its count at 0 before the increment.
            if (drawCount == null) {
                drawCount = 0;
            }
            drawResult.put(award.id, drawCount + 1);

            // Stops after draw 12 of day 5: days 1 to 5 each run draws 1 to 12, which is 60 draws
            // in all, and draw 12 moves on to draw 1 of the next day.
            if (localActDay <= 5 && !(localActDay == 5 && times >= 12)) {

                if (times < 12) {
                    // 下次抽奖
                    simulateDraws(drawResult, context, cloudActDay, localActDay, times + 1, isNeedWin, entity, actId, periodId, listener);
                } else {
                    simulateDraws(drawResult, context, cloudActDay, localActDay + 1, 1, isNeedWin, entity, actId, periodId, listener);
                }
            } else {
                listener.onResult(null, drawResult);
            }
        });
    }
}
