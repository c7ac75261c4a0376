/*
 * Singleton that runs a slot-machine minigame, configured by a cloud JSON string read once in the
 * constructor. playGame chains asynchronous checks for remaining plays, cash chance and today's
 * win, then returns three symbol indexes; a cash hit on a day without a win forces three zeros.
 * Per-day state (plays left, win flag, per-task scores, report flags) is kept in preferences as
 * "date,value" strings and reset when the stored date is not today's network date. Scores from
 * other games raise task progress, notify listeners and can open a completion dialog, and
 * takeAward claims a reward through a coin dialog and a score fetch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerMachineActivity;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskCompletDialog;
import com.walkfun.cloudmatch.CloudMatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

public class TigerManager {

    /**
     * Three equal indexes pointing at award 0, returned when a cash win is forced. The array is
     * shared, so callers must not modify it.
     */
    public static final int[] ZERO_RESULT = {0, 0, 0};

    /**
     * Created when the class is initialised, so the cloud config is read the first time
     * TigerManager is used.
     */
    public static final TigerManager INSTANCE = new TigerManager();

    public static TigerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the cloud string is empty. Several methods then report the entry as closed or fall
     * back to defaults, such as 5 from getMultiplier.
     */
    @Nullable
    public TigerCloudConfig cloudConfig = null;

    /**
     * Each receives (null, null) after a stored score change. addScore iterates this ArrayList
     * directly, so a listener must not add or remove listeners from inside its callback.
     */
    public final List<ResultCallback> listeners = new ArrayList<>();

    public TigerManager() {
        final String cloudInfo = CloudMatch.get().getCloudConfig("tiger_cloud_data", "");
        if (!TextUtils.isEmpty(cloudInfo)) {
            this.cloudConfig = JsonUtil.fromJson(cloudInfo, TigerCloudConfig.class);
        }
    }

    /**
     * Runs checkCanDraw, then checkCashAward, then checkWinToday, each nested in the previous
     * callback. A non-empty error at any step ends the chain with (null, error). The result is
     * ZERO_RESULT only when the cash roll hit and the user has not won today; otherwise it is a
     * random drawResult.
     */
    public void playGame(@NonNull final ResultCallback<int[]> cb) {
        if (cloudConfig == null || !cloudConfig.enabled) {
            DebugLog.log("入口已关闭");
            cb.onResult(null, "入口已关闭");
            return;
        }

        checkCanDraw((canDraw, errorMsg) -> {
            if (!TextUtils.isEmpty(errorMsg)) {
                cb.onResult(null, errorMsg);
                return;
            }
            if (!canDraw) {
                DebugLog.warn("游戏次数已用完");
                cb.onResult(null, "对不起, 您本轮的游戏次数已用完");
                return;
            }
            checkCashAward((awardChance, error) -> {
                if (!TextUtils.isEmpty(error)) {
                    cb.onResult(null, error);
                    return;
                }
                // The chance is computed only in checkCashAward; it is 0 there unless exactly one
                // play remains.
                final boolean hitCash = RandomUtil.chance(awardChance);

                checkWinToday((winToday, msg) -> {
                    if (!TextUtils.isEmpty(msg)) {
                        cb.onResult(null, msg);
                        return;
                    }

                    boolean forceWin = hitCash && !winToday;
                    cb.onResult(forceWin ? ZERO_RESULT : drawResult(), null);
                });
            });
        });
    }

    /**
     * Gives a cash chance only when remainingChances(rest) equals 1 and a config exists. Any other
     * count answers 0 with no error.
     */
    public final void checkCashAward(@NonNull ResultCallback<Integer> cb) {
        getRestTimes((t, error) -> {
            if (!TextUtils.isEmpty(error)) {
                cb.onResult(null, error);
                return;
            }

            if (remainingChances(t) == 1 && cloudConfig != null) {
                checkWinToday((winToday, msg) -> {
                    if (!TextUtils.isEmpty(msg)) {
                        // Errors on this path pass 0 together with the message, unlike the
                        // getRestTimes error above, which passes null.
                        cb.onResult(0, msg);
                        return;
                    }
                    // A user who has already won today gets chance 0.
                    if (winToday) {
                        cb.onResult(0, null);
                        return;
                    }
                    getWinTimes((res, err) -> {
                        if (!TextUtils.isEmpty(err)) {
                            cb.onResult(0, err);
                        } else {
                            DebugLog.log("抽到现金的次数 = " + res + ", 云配必中次数= " + cloudConfig.guaranteedTimes);
                            // For example, with guaranteedTimes 2, a user with 2 wins gets 100,
                            // while a user with 3 wins gets fallbackChance.
                            int awardChance = res <= cloudConfig.guaranteedTimes ? 100 : cloudConfig.fallbackChance;
                            cb.onResult(awardChance, null);
                        }
                    });
                });
            } else {
                cb.onResult(0, null);
            }
        });
    }

    /**
     * Answers whether a play is allowed now, based on the play count from getRestTimes. A
     * getRestTimes error answers false with that message.
     */
    public final void checkCanDraw(ResultCallback<Boolean> cb) {
        getRestTimes((restTimes, errMsg) -> {
            if (!TextUtils.isEmpty(errMsg)) {
                cb.onResult(false, errMsg);
                return;
            }

            int chanceLimit = TigerManager.getInstance().getChanceLimit();

            // With r plays left, the value is 2 - r. For r = 0 it is 2, which fails the first test
            // with the used-up message. For r = 1 it is 1 and reaches the last branch, which
            // answers true for any r above 0.
            int currentChance = TigerManager.getInstance().remainingChances(restTimes);
            if (currentChance > 1) {
                cb.onResult(false, "您今天的抽奖机会已用完~");
            } else if (currentChance > chanceLimit) {
                cb.onResult(false, "当前不满足抽奖条件哦,请继续努力");
            } else {
                cb.onResult(restTimes > 0 && 1 - restTimes < chanceLimit, null);
            }
        });
    }

    public int remainingChances(int restTimes) {
        return 1 - restTimes + 1;
    }

    /**
     * Reads today's play count from the "date,count" preference. When nothing is stored, it asks
     * the server through fetchGameTimes; on success it stores today with count 1 and still passes
     * the server's value to the callback.
     */
    public void getRestTimes(@NonNull ResultCallback<Integer> cb) {
        if (cloudConfig == null || !cloudConfig.enabled) {
            DebugLog.log("入口已关闭");
            cb.onResult(0, "入口已关闭");
            return;
        }

        String spKeyRestTimesVal = PrefsUtil.get("tiger_sp_key_rest_times", "");
        String currentDate = getTodayDate();

        if (TextUtils.isEmpty(spKeyRestTimesVal)) {
            fetchGameTimes((restTimes, errMsg) -> {
                if (TextUtils.isEmpty(errMsg)) {
                    String value = currentDate + "," + 1;
                    PrefsUtil.put("tiger_sp_key_rest_times", value);
                }
                cb.onResult(restTimes, errMsg);
            });
        } else {
            if (!TextUtils.isEmpty(spKeyRestTimesVal)) {
                String[] parts = spKeyRestTimesVal.split(",");
                if (parts.length == 2) {
                    // On the same day the stored count is returned as is; on a new day the count
                    // is reset to 1 play.
                    if (TextUtils.equals(currentDate, parts[0])) {
                        // A count that is not numeric makes parseInt throw NumberFormatException.
                        cb.onResult(Integer.parseInt(parts[1]), null);
                        return;
                    } else {
                        PrefsUtil.put("tiger_sp_key_rest_times", currentDate + "," + 1);
                        cb.onResult(1, null);
                        return;
                    }
                }
            }

            // A value that does not split into exactly two parts is replaced with today and 0
            // plays.
            PrefsUtil.put("tiger_sp_key_rest_times", currentDate + "," + 0);
            cb.onResult(0, null);
        }
    }

    /**
     * Sums the per-task maximum steps over the three task types. With no config this is 3 × 5 =
     * 15.
     */
    public int getRestTimesSum() {
        return 0
                + getMultiplier(TASK_SCRATCH_CARD)
                + getMultiplier(TASK_BREAK_EGG)
                + getMultiplier(TASK_GUESS_IDIOM);
    }

    /**
     * Looks up the maximum rewarded steps for a type in the cloud map. The lookup is unboxed, so a
     * type missing from the map throws NullPointerException.
     */
    public int getMultiplier(int gameType) {
        if (cloudConfig != null) {
            return cloudConfig.multipliers.get(gameType);
        }
        return 5;
    }

    public boolean isEnabled() {
        if (cloudConfig != null) {
            return cloudConfig.enabled;
        }
        return false;
    }

    /**
     * Reports one completion of the game-times mission; GameTimesCallback delivers the resulting
     * count to cb.
     */
    public final void fetchGameTimes(@NonNull final ResultCallback<Integer> cb) {
        ApiClient.getInstance().completeMissionDays(App.getInstance(), GAME_TIMES_TASK_ID, 1, new GameTimesCallback(this, cb));
    }

    /**
     * A cached string answers at once, and any value other than "true" parses as false. Only an
     * empty cache goes to the server user value stored under the same key.
     */
    public final void checkHasWithdraw(ResultCallback<Boolean> cb) {
        String hasWithdrawStr = PrefsUtil.get("tiger_sp_key_has_withdraw", "");
        if (!TextUtils.isEmpty(hasWithdrawStr)) {
            cb.onResult(Boolean.parseBoolean(hasWithdrawStr), null);
        } else {
            ApiClient.getInstance().getUserValue(App.getInstance(), "tiger_sp_key_has_withdraw", new WithdrawStatusCallback(this, hasWithdrawStr, cb));
        }
    }

    /**
     * An empty preference is resolved by the server through fetchWinToday. A value stored on
     * another day is reset to false for today.
     */
    public final void checkWinToday(@NonNull ResultCallback<Boolean> cb) {
        String winTodayValue = PrefsUtil.get("tiger_sp_key_has_win_today", "");
        if (TextUtils.isEmpty(winTodayValue)) {
            fetchWinToday(cb);
            return;
        }

        String currentDate = getTodayDate();
        String[] split = winTodayValue.split(",");
        if (split != null && split.length == 2) {
            if (TextUtils.equals(currentDate, split[0])) {
                boolean winToday = Boolean.parseBoolean(split[1]);
                cb.onResult(winToday, null);
            } else {
                PrefsUtil.put("tiger_sp_key_has_win_today", currentDate + "," + false);
                cb.onResult(false, null);
            }
        } else {
            // A stored value that does not split into two parts is overwritten as won today
            // (true).
            PrefsUtil.put("tiger_sp_key_has_win_today", currentDate + "," + true);
            cb.onResult(true, null);
        }
    }

    public final void fetchWinToday(@NonNull ResultCallback<Boolean> cb) {
        ApiClient.getInstance().getPrizeList(App.getInstance(), new WinTodayCallback(this, cb));
    }

    public final void getWinTimes(ResultCallback<Integer> cb) {
        int winTimes = PrefsUtil.get("tiger_sp_key_has_win_times", -1);
        // -1 means no cached count, and only then is the server queried.
        if (winTimes == -1) {
            ApiClient.getInstance().getUserValue(App.getInstance(), "tiger_sp_key_has_win_times", new WinTimesCallback(this, cb));
        } else {
            cb.onResult(winTimes, null);
        }
    }

    public List<TigerRmbRecord> getTaskList() {
        return TigerTaskStore.getInstance().getTasks();
    }

    public int getRestTaskCount() {
        return 0
                + getRemainingTimes(TASK_GUESS_IDIOM)
                + getRemainingTimes(TASK_BREAK_EGG)
                + getRemainingTimes(TASK_SCRATCH_CARD);
    }

    /**
     * Remaining steps equal the multiplier minus score / scorePerStep, using integer division. For
     * example, multiplier 5, step 3 and score 7 give 7 / 3 = 2, so 3 are left. Returns 0 without a
     * config.
     */
    public int getRemainingTimes(int gameType) {
        if (cloudConfig != null) {
            int localScore = getLocalScore(gameType);
            int alreadyGotTimes = localScore / cloudConfig.scorePerStep.get(gameType);
            return getMultiplier(gameType) - alreadyGotTimes;
        }
        return 0;
    }

    /**
     * When the summed remaining steps are at most 0 and today still has plays left, shows the
     * completion dialog on the current activity after 300 ms. Its confirm button opens
     * TigerMachineActivity with CLEAR_TOP.
     */
    public final void checkTaskComplete() {
        int restTaskCount = getRestTaskCount();
        DebugLog.log("restTaskCount = " + restTaskCount);
        if (restTaskCount <= 0) {
            TigerManager.getInstance().getRestTimes((restTimes, errorMsg) -> {
                DebugLog.log("errorMsg = " + errorMsg + ", restTimes = " + restTimes);
                if (TextUtils.isEmpty(errorMsg) && (restTimes > 0)) {
                    DebugLog.log("用户完成了任务, 展示引导弹窗");
                    // The activity is captured before the delay and checked for null inside the
                    // delayed task.
                    final Activity activity = App.getCurrentActivity();
                    // new Handler() binds to the calling thread's looper, so this must run on a
                    // thread that has one, such as the main thread.
                    new Handler().postDelayed(() -> {
                        if (activity != null) {
                            TigerTaskCompletDialog completDialog = new TigerTaskCompletDialog(activity);
                            completDialog.setDismissAdSlotId(AdUnits.source.getDismissSlotId());
                            completDialog.setAdSlotId(AdUnits.source.getSlotId());
                            completDialog.setTrackClose(true);
                            completDialog.setConfirmListener(() -> {
                                Intent intent = new Intent(activity, TigerMachineActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(intent);
                            });
                            AnalyticsManager.getInstance().trackEventName("tiger_complete_dialog_show");
                            completDialog.show();
                        }
                    }, 300);
                }
            });
        }
    }

    public String getRuleUrl() {
        return cloudConfig != null ? cloudConfig.ruleUrl : "";
    }

    /**
     * Marks the user as having withdrawn locally, then saves a server flag only when no timestamp
     * is stored or at least 4 hours (14,400,000 ms) have passed by network time.
     * WithdrawTimestampCallback receives the current time.
     */
    public void reportWithdraw() {
        if (cloudConfig == null || !cloudConfig.enabled) {
            DebugLog.log("入口已关闭");
            return;
        }

        PrefsUtil.put("tiger_sp_key_has_withdraw", "true");
        Long lastWithDrawTs = PrefsUtil.get("tiger_sp_key_withdraw_timestamp", 0L);
        long currentTs = NetworkClock.now().getTime();
        long threshold = 4 * 60 * 60 * 1000;
        if (lastWithDrawTs == 0 || currentTs - lastWithDrawTs >= threshold) {
            DebugLog.log("上报用户提现信息");
            ApiClient.getInstance().saveConfig(App.getInstance(), "tiger_sp_key_withdraw_timestamp", "true", new WithdrawTimestampCallback(this, currentTs));
        }
    }

    /**
     * Maps a task name to its type; a known name earns one step of that task's score.
     */
    public void startTaskByName(String taskName) {
        if (cloudConfig == null || !cloudConfig.enabled) {
            DebugLog.log("活动入口已关闭");
            return;
        }

        int taskType = getTaskTimes(taskName);
        if (taskType > 0) {
            onGameAward(taskType);
        }
    }

    /**
     * Adds that type's scorePerStep; a type that is not in the map adds nothing.
     */
    public void onGameAward(int gameType) {
        if (cloudConfig == null || !cloudConfig.enabled) {
            DebugLog.log("活动入口已关闭");
            return;
        }

        if (cloudConfig != null) {
            Integer integer = cloudConfig.scorePerStep.get(gameType);
            if (integer != null) {
                addScore(integer, gameType);
            }
        }
    }

    /**
     * Reports only while hasReported answers true. The URL map depends on withdraw status, with
     * withdrawnTaskUrls after a withdraw and taskUrls before it. An error from checkHasWithdraw
     * drops the report.
     */
    public void reportTask(int gameType) {
        if (hasReported(gameType) && cloudConfig != null) {
            checkHasWithdraw((value, msg) -> {
                if (TextUtils.isEmpty(msg)) {
                    HashMap<Integer, String> urlMap = value ? cloudConfig.withdrawnTaskUrls : cloudConfig.taskUrls;
                    String url = urlMap.get(gameType);
                    ApiClient.getInstance().reportEvent(App.getInstance(), url, new ReportTaskCallback(this, gameType));
                }
            });
        }
    }

    public void addListener(ResultCallback<Object> listener) {
        listeners.add(listener);
    }

    public void removeListener(ResultCallback<Object> listener) {
        listeners.remove(listener);
    }

    /**
     * Builds the three symbol indexes shown on the reels; getAward decides whether they form a
     * win.
     */
    public final int[] drawResult() {
        int[] retNum;

        // 70% 的概率给出两个相同的图案
        if (RandomUtil.chance(70)) {
            List<DrawResult> awardList = getAwardList();
            int size = awardList.size();
            int num = RandomUtil.nextInt(0, size - 1);
            // The third symbol is the next award, wrapping around. For example, with size 4, num 3
            // gives nextNum 0.
            int nextNum = (num + 1) % size;
            retNum = new int[]{num, num, nextNum};
            shuffle(retNum);
            DebugLog.log("游戏结果: " + retNum);
        } else {
            // Three different indexes in random order, which never count as a win in getAward.
            retNum = new int[]{0, 1, 2};
            shuffle(retNum);
            DebugLog.log("游戏结果: " + retNum);
        }

        return retNum;
    }

    /**
     * Reads cloudConfig without a null check, so call it only after a guard such as playGame's
     * enabled check.
     */
    public final List<DrawResult> getAwardList() {
        return cloudConfig.awards;
    }

    /**
     * Both scratch-card names map to the same type. An unknown name gives -1, which
     * startTaskByName ignores.
     */
    public final int getTaskTimes(String key) {
        switch (key) {
            case "break_egg_award_task":
                return TASK_BREAK_EGG;
            case "guess_idiom_consume_times":
                return TASK_GUESS_IDIOM;
            case "scratch_big_prize_card_task":
                return TASK_SCRATCH_CARD;
            case "scratch_card_task":
                return TASK_SCRATCH_CARD;
        }
        return -1;
    }

    /**
     * reportTask runs before the cap check, so a report can go out even when the score is then
     * rejected. The total is stored only if it stays within scorePerStep × multiplier; for
     * example, step 3 and max 5 allow 15, so 14 + 3 = 17 is dropped.
     */
    public final void addScore(int score, int gameType) {
        reportTask(gameType);

        int localScore = getLocalScore(gameType);
        int finalScore = localScore + score;

        if (cloudConfig == null) {
            return;
        }
        Integer oneTimeScore = cloudConfig.scorePerStep.get(gameType);
        Integer maxTimes = cloudConfig.multipliers.get(gameType);
        if (!(oneTimeScore != null && maxTimes != null && finalScore <= oneTimeScore * maxTimes)) {
            DebugLog.log("超出该任务的金分存储上限");
            return;
        }

        DebugLog.log("获得积分值 " + score + " 当前总计 " + finalScore);

        // Stored as "date,total" under a key suffixed with the type number, which getLocalScore
        // reads back.
        String localKey = "tiger_sp_key_local_score" + gameType;
        PrefsUtil.put(localKey, getTodayDate() + "," + finalScore);

        // After storing, listeners are notified, the completion check runs and the sum is sent to
        // analytics, in that order.
        for (ResultCallback listener : listeners) {
            listener.onResult(null, null);
        }

        checkTaskComplete();

        reportCashTaskNumber();
    }

    /**
     * Sends the day's summed score to analytics, plus a separate event when the sum is exactly 15.
     */
    public final void reportCashTaskNumber() {
        int sum = getLocalScoreSum();
        HashMap<String, String> values = new HashMap<>();
        values.put("value", "" + sum);
        AnalyticsManager.getInstance().trackEvent("cash_task_number", values);
        if (sum == 15) {
            AnalyticsManager.getInstance().trackEventName("score_15");
        }
    }

    public final int getLocalScoreSum() {
        return getLocalScore(TASK_BREAK_EGG)
                + 0
                + getLocalScore(TASK_GUESS_IDIOM)
                + getLocalScore(TASK_SCRATCH_CARD);
    }

    /**
     * Writes today's flag as false, which makes hasReported answer false for the rest of the day
     * and so blocks reportTask until the date changes.
     */
    public final void saveReportTimes(int gameType) {
        String currentDate = getTodayDate();
        String reportKey = "tiger_sp_key_has_report_times" + gameType;
        PrefsUtil.put(reportKey, currentDate + "," + false);
    }

    /**
     * True means reportTask may report. An empty or stale flag is reset to today/true, a malformed
     * one also answers true, and only a false stored for today blocks reporting.
     */
    public final boolean hasReported(int gameType) {
        String reportKey = "tiger_sp_key_has_report_times" + gameType;
        String flagExpired = PrefsUtil.get(reportKey, "");
        String currentDate = getTodayDate();
        if (TextUtils.isEmpty(flagExpired)) {
            PrefsUtil.put(reportKey, currentDate + "," + true);
            return true;
        }
        String[] infoArr = flagExpired.split(",");
        if (infoArr != null && infoArr.length == 2) {
            String date = infoArr[0];
            if (TextUtils.equals(date, currentDate)) {
                return Boolean.parseBoolean(infoArr[1]);
            } else {
                PrefsUtil.put(reportKey, currentDate + "," + true);
            }
        }
        return true;
    }

    /**
     * Returns today's stored score for the type. An empty value, a value from another day or a
     * malformed value gives 0, and a non-numeric score makes parseInt throw.
     */
    public final int getLocalScore(int gameType) {
        String localKey = "tiger_sp_key_local_score" + gameType;
        String localScore = PrefsUtil.get(localKey, "");
        String currentDate = getTodayDate();
        if (TextUtils.isEmpty(localScore)) {
            PrefsUtil.get(localKey, currentDate + "," + 0);
            return 0;
        } else {
            String[] parts = localScore.split(",");
            if (parts.length == 2) {
                if (TextUtils.equals(currentDate, parts[0])) {
                    return Integer.parseInt(parts[1]);
                } else {
                    PrefsUtil.get(localKey, currentDate + "," + 0);
                    return 0;
                }
            } else {
                PrefsUtil.get(localKey, currentDate + "," + 0);
                return 0;
            }
        }
    }

    public final void fetchScore(@NonNull final ResultCallback<Float> cb) {
        ApiClient.getInstance().getTodayInfo(App.getInstance(), new FloatScoreCallback(this, cb));
    }

    /**
     * Combines the network time and the score through TigerTaskStore.computeTime.
     */
    public final long toTimestamp(Float score) {
        long currentTime = NetworkClock.now().getTime();
        TigerTaskStore instance = TigerTaskStore.getInstance();
        return instance.computeTime(currentTime, score);
    }

    public final void saveWinToday(boolean isWinToday) {
        PrefsUtil.put("tiger_sp_key_has_win_today", getTodayDate() + "," + isWinToday);
    }

    /**
     * Clamps negative counts to 0 before storing them under today's date.
     */
    public final void saveRestTimes(int restTimes) {
        if (restTimes < 0) restTimes = 0;
        PrefsUtil.put("tiger_sp_key_rest_times", getTodayDate() + "," + restTimes);
    }

    /**
     * Fixed limit that checkCanDraw compares against.
     */
    public final int getChanceLimit() {
        return 1;
    }

    /**
     * Runs on the pool. Type 1 awards use a bundled drawable, and type 2 awards block this pool
     * thread while Glide's submit().get() loads them. Other types and failed loads are skipped, so
     * the list can be shorter than awards and positions may not match. The result is posted to the
     * main thread: the list if any bitmap loaded, otherwise an error.
     */
    public void loadAwardBitmaps(Context context, ResultCallback<CopyOnWriteArrayList<Bitmap>> cb) {
        ThreadHelper.getInstance().threadPool.execute(() -> {
            if (cloudConfig != null && cloudConfig.awards != null) {
                CopyOnWriteArrayList<Bitmap> bitmaps = new CopyOnWriteArrayList<>();
                for (DrawResult result : cloudConfig.awards) {
                    if (result.type == 1) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.tiger_select_rmb);
                        bitmaps.add(bitmap);
                    } else if (result.type == 2) {
                        try {
                            Drawable icon = Glide.with(context).load(result.imageUrl).submit().get();
                            bitmaps.add(toBitmap(icon));
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (bitmaps.size() > 0) {
                    ThreadHelper.getInstance().post(() -> {
                        cb.onResult(bitmaps, null);
                    });
                    return;
                }
            }

            ThreadHelper.getInstance().post(() -> {
                cb.onResult(null, "获取奖品列表失败");
            });
        });
    }

    /**
     * Draws the drawable at its intrinsic size, using ARGB_8888 unless it reports OPAQUE, in which
     * case RGB_565 is used. A drawable with no intrinsic size (-1) makes createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A win needs all three indexes equal and inside the award list. For example, {2,2,2} with
     * four awards returns award 2, while {2,2,3} returns null.
     */
    public DrawResult getAward(int key1, int key2, int key3) {
        if (key1 == key2 && key2 == key3 && key1 < getAwardList().size()) {
            return getAwardList().get(key1);
        }

        return null;
    }

    /**
     * First claims the reward through fetchRedPacketReward. Code -8 clears today's plays before
     * the error is checked. After that, a null result answers (null, null), a type 1 result gets
     * its value from fetchScore, and any other type is an error.
     */
    public void takeAward(DrawResult result, ResultCallback<DrawResult> cb) {
        fetchRedPacketReward(((code, error) -> {
            if (code == -8) {
                DebugLog.log("用户可能清除数据了, 清空当日游戏次数");
                saveRestTimes(0);
            }
            if (!TextUtils.isEmpty(error)) {
                cb.onResult(null, error);
            } else {
                if (result == null) {
                    if (cb != null) {
                        cb.onResult(null, null);
                    }
                } else if (result.type == 1) {
                    fetchScore((score, scoreError) -> {
                        if (TextUtils.isEmpty(scoreError)) {
                            toTimestamp(score);
                            result.value = score;
                            if (cb != null) {
                                cb.onResult(result, null);
                            }
                        } else {
                            cb.onResult(null, scoreError);
                        }
                    });
                } else {
                    cb.onResult(null, "参数错误");
                }
            }
        }));
    }

    /**
     * Shows the coin-double dialog for the game-times mission with zero amounts;
     * DrawRecordCallback passes a code and message to cb.
     */
    public final void fetchRedPacketReward(@NonNull final ResultCallback<Integer> cb) {
        CoinDoubleDialog.show(null, GAME_TIMES_TASK_ID, 0, 0, "全民分红包奖励", new DrawRecordCallback(this, cb));
    }

    /**
     * Fisher–Yates shuffle in place. For i from the length down to 2, it swaps slot i-1 with a
     * random slot in 0..i-1, so a length of 3 takes two swaps.
     */
    public final void shuffle(int[] a) {
        Random rnd = new Random();
        for (int i = a.length; i > 1; i--) {
            int tmp = a[i - 1];
            int randIndex = rnd.nextInt(i);
            a[i - 1] = a[randIndex];
            a[randIndex] = tmp;
        }
    }

    /**
     * Formats the network clock's time as yyyy-MM-dd in the default time zone. This string is the
     * date part of the "date,value" preferences.
     */
    public final String getTodayDate() {
        Date date = NetworkClock.now();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Task type ids, used as keys into the cloud maps and as suffixes of the score and report
     * preference keys.
     */
    private static final int TASK_SCRATCH_CARD = 8;
    private static final int TASK_BREAK_EGG = 9;
    private static final int TASK_GUESS_IDIOM = 10;

    /**
     * Mission id reported by fetchGameTimes and passed to the coin-double dialog.
     */
    private static final String GAME_TIMES_TASK_ID = "tiger_task_id_game_times";

    /**
     * A non-empty errMsg means failure. Callers here check it with TextUtils.isEmpty before using
     * the value, which can be null or a placeholder such as 0 or false.
     */
    public interface ResultCallback<T> {

        void onResult(@Nullable T t, String errMsg);
    }
}
