/*
 * Runs the client side of a time-limited lottery. A singleton reads the event window and per-day
 * hit rates from cloud configuration when it is created, and it keeps a luck counter, a daily draw
 * allowance and an RMB allowance in preferences. requestLottery is the entry point: it checks
 * click rate, user, event window, luck total and remaining draws in that order, then drawAward
 * picks the prize through resolveAward and asks the server through ApiClient only for RMB. Results
 * come back through the callback interfaces declared near the end, and the static access methods
 * forward to instance methods.
 */
package com.melrilin.punch.app.acts.newyearblessing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrilin.punch.app.App;
import com.walkfun.cloudmatch.CloudMatch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityConfig;
import unnamed.ApiClient;
import unnamed.CoinDoubleDialog;
import unnamed.DebugLog;
import unnamed.FullRedPacketCallback;
import unnamed.JsonUtil;
import unnamed.LotteryCallback;
import unnamed.NetworkClock;
import unnamed.PrefsUtil;
import unnamed.RandomUtil;
import unnamed.RmbAwardCallback;
import unnamed.TaskItem;
import unnamed.TaskManager;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.WinnerLoadCallback;

public class NewYearHelper {

  public long lastClickTime = -1;
  /**
   * Parses the configured start and end times, which must be in this pattern; a string that does
   * not parse sends the date methods to their fallback values.
   */
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Null when the cloud value is empty; the date methods then report no active event, and
   * getProbability uses its built-in table.
   */
  public ActivityConfig config;

  public NewYearHelper() {
    String value = CloudMatch.get()
        .getCloudConfig("2act_new_year_cloud_key", "");
    DebugLog.log("福气活动云配 = " + value);
    if (!TextUtils.isEmpty(value)) {
      config = JsonUtil.fromJson(value, ActivityConfig.class);
    }
  }

  public static NewYearHelper getInstance() {
    return INSTANCE;
  }

  /**
   * Created during class initialization, so the cloud value is read only once, when the singleton
   * is built.
   */
  public static final NewYearHelper INSTANCE = new NewYearHelper();

  public static int sAttempts = 0;

  public static void accessSaveRmbTimes(NewYearHelper helper, OpenTypes type, int times) {
    helper.saveRmbTimes(type, times);
  }

  /**
   * Returns its argument so a caller can save the value and use it in one expression;
   * accessSaveLuckyNumber does the same.
   */
  public static int accessSaveTodayRestTimes(NewYearHelper helper, int restTimes) {
    helper.saveTodayRestTimes(restTimes);
    return restTimes;
  }

  public static String accessGetRedPacketKey(NewYearHelper helper, int day) {
    return helper.getRedPacketKey(day);
  }

  public static int accessSaveLuckyNumber(NewYearHelper helper, int luckyNumber) {
    helper.saveLuckyNumber(luckyNumber);
    return luckyNumber;
  }

  public static int accessIndexFromKey(NewYearHelper helper, String key) {
    return helper.indexFromKey(key);
  }

  /**
   * 计算活动的第几天
   */
  public final int getActivityDay() {
    // Counts days from midnight of the start day and rounds any partial day up, so the first day
    // is 1. Example: start at 10:00 and now 15:00 the same day gives 15 hours, dayCount 0 plus a
    // remainder, so day 1. Midnight of the next day gives exactly 24 hours, still day 1. Now 09:00
    // two days later gives 57 hours, dayCount 2 plus a remainder, so day 3. Outside the window,
    // with no config or on a parse failure the result is -1.
    if (config != null) {
      try {
        final Date now = NetworkClock.now();
        Date start = DATE_FORMAT.parse(config.startTime);
        Date end = DATE_FORMAT.parse(config.endTime);
        if (now.after(start) && now.before(end)) {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          start = sdf.parse(sdf.format(start));
          long diff = now.getTime() - start.getTime();
          final int Dayms = 1000 * 60 * 60 * 24;
          final int dayCount = (int) (diff / Dayms);
          return (diff % Dayms) != 0 ? dayCount + 1 : dayCount;
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return -1;
  }

  public void loadWinnerRecords(Context context) {
    ApiClient.getInstance().getUserValue(context, "SPRING_USER_WIN_RMB", new WinnerLoadCallback(this, context));
  }

  /**
   * Returns 0 inside the window, -1 before it and 1 after it. Both bounds are exclusive, so a
   * moment equal to start or end, a missing config or an unparsable time all fall through to 1.
   */
  public int getActivityStatus() {
    if (config != null) {
      try {
        Date start = DATE_FORMAT.parse(config.startTime);
        Date end = DATE_FORMAT.parse(config.endTime);
        Date now = NetworkClock.now();
        if (now.after(start) && now.before(end)) {
          return 0;
        } else if (now.before(start)) {
          return -1;
        } else if (now.after(end)) {
          return 1;
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return 1;
  }

  /**
   * Null when there is no config or when the start time fails to parse.
   */
  public Date getStartTime() {
    if (config != null) {
      try {
        return DATE_FORMAT.parse(config.startTime);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  private static final String SP_KEY_LUCKY_NUM = "2spring_sp_key_lucky_number";

  public int getLuckyNumber() {
    return PrefsUtil.getInt(SP_KEY_LUCKY_NUM, 0);
  }

  public final int saveLuckyNumber(int luckyNumber) {
    PrefsUtil.putInt(SP_KEY_LUCKY_NUM, luckyNumber);
    return luckyNumber;
  }

  private static final String SP_KEY_REST_TIMES = "2spring_sp_key_today_rest_times";

  /**
   * The stored value has the form "date,count". An empty, malformed or older-dated value is
   * replaced with today and 10, so the allowance resets on the first read of each day. A count
   * that is not a number makes parseInt throw.
   */
  public int getTodayRestTimes() {
    String todayDate = getTodayDate();
    String lastTimesStr = PrefsUtil.getString(SP_KEY_REST_TIMES, "");
    if (TextUtils.isEmpty(lastTimesStr)) {
      PrefsUtil.putString(SP_KEY_REST_TIMES, todayDate + ",10");
      return 10;
    } else {
      String[] temp = lastTimesStr.split(",");
      if (temp.length != 2) {
        PrefsUtil.putString(SP_KEY_REST_TIMES, todayDate + ",10");
        return 10;
      }
      if (TextUtils.equals(todayDate, temp[0])) {
        return Integer.parseInt(temp[1]);
      } else {
        PrefsUtil.putString(SP_KEY_REST_TIMES, todayDate + ",10");
        return 10;
      }
    }
  }

  public final int saveTodayRestTimes(int restTimes) {
    String todayDate = getTodayDate();
    PrefsUtil.putString(SP_KEY_REST_TIMES, todayDate + "," + restTimes);
    return restTimes;
  }

  /**
   * Formats NetworkClock.now(), the same clock the event window uses, so the daily reset follows
   * that clock.
   */
  public final String getTodayDate() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    return sdf.format(NetworkClock.now());
  }

  /**
   * Any call within 500 ms of the previous call counts as fast. The timestamp updates even on
   * blocked calls, so taps that keep coming less than 500 ms apart stay blocked. The initial -1
   * lets the first call pass.
   */
  public final boolean isFastClick() {
    long curTime = System.currentTimeMillis();
    boolean result = (curTime - lastClickTime) <= 500;
    lastClickTime = curTime;
    return result;
  }

  /**
   * 尝试获取一次福气值
   *
   * @return 如果成功(之前没获取过), 返回true
   */
  public boolean tryGetLuckyOnce() {
    // The flag key has no date in it and nothing in this class clears it, so the luck point is
    // granted at most once while the flag stays 1.
    final int getLuckyTimesToday = PrefsUtil
        .getInt("2spring_sp_key_six_box_get_lucky_times", 0);
    if (getLuckyTimesToday == 0) {
      saveLuckyNumber(getLuckyNumber() + 1);
      PrefsUtil.putInt("2spring_sp_key_six_box_get_lucky_times", 1);
      return true;
    } else {
      return false;
    }
  }

  public void submitTask(long taskId, boolean success) {
    TaskManager.getInstance().completeTask(taskId, success, "2");
  }

  public List<TaskItem> getNewYearTasks() {
    return TaskManager.getInstance().getTasks("2");
  }

  /**
   * Checks run in a fixed order, and each failure ends the call with one result: a null listener
   * or a fast click returns silently, a missing user id reports type 0, and a time outside the
   * window reports type 1 with a before-start or an after-end message.
   */
  public void requestLottery(@Nullable ResultListener listener) {
    if (listener == null) {
      DebugLog.log("不做任何事, 因为 listener == null");
      return;
    }
    if (isFastClick()) {
      DebugLog.log("快速点击拦截");
      return;
    }
    final int luckyFortuneNum = getLuckyNumber();
    final int todayLotteryTimesRemain = getTodayRestTimes();
    final UserInfo userInfo = UserManager.getUserInfo();
    if (userInfo == null || TextUtils.isEmpty(userInfo.userId)) {
      listener.onResult("参数错误!", luckyFortuneNum, todayLotteryTimesRemain, Awards.SIX_BOX, 0, 0);
      return;
    }
    // 1. 是否在活动日期内
    final int activityStatus = getActivityStatus();
    if (activityStatus != 0) {
      // 不在活动期
      String message = "活动已结束";
      if (activityStatus == -1) {
        // 未开始
        message = "活动还未开始哦";
      }
      listener.onResult(message, luckyFortuneNum, todayLotteryTimesRemain, NewYearHelper.Awards.SIX_BOX, 1, 0f);
      return;
    }
    // 2. 判断福气值
    if (luckyFortuneNum >= 50) {
      // A luck total of 50 or more comes before the daily allowance check, so the full red packet
      // opens even when no draws remain. The award record is written only when the prize callback
      // reports an empty message, and the callback's second value is passed to the listener in the
      // luck-count position.
      openFullRedPacket((message, openType, rmbAmount) -> {
        if (TextUtils.isEmpty(message)) {
          TaskManager.getInstance().addAwardRecord(NewYearHelper.Awards.RMB_FULL, 1,
              rmbAmount, false, "2");
        }
        listener.onResult(message, openType, todayLotteryTimesRemain, NewYearHelper.Awards.RMB_FULL, 1, rmbAmount);
      });
      return;
    }
    // 3. 判断今日剩余抽奖次数
    if (todayLotteryTimesRemain <= 0) {
      listener.onResult("今日10次机会已用完，明天再来哦~", luckyFortuneNum, 0, Awards.SIX_BOX, 1, 0);
      return;
    }
    // 4. 判断要怎么开奖
    final int curActivityDay = getActivityDay();
    // Turns the remaining allowance into a 1-based draw number: 10 left is draw 1, and 1 left is
    // draw 10.
    final int lotteryTime = 11 - todayLotteryTimesRemain;
    // An award message ends the call with no prize. Otherwise the draw is charged through a task
    // run, and LotteryCallback receives the allowance, award, day and luck values captured before
    // the call.
    drawAward(curActivityDay, lotteryTime, new AwardCallback() {
      @Override
      public void onResult(String message, Awards awards) {
        if (!TextUtils.isEmpty(message)) {
          listener.onResult(message, luckyFortuneNum, todayLotteryTimesRemain, Awards.SIX_BOX, 1, 0);
        } else {
          CoinDoubleDialog.runTask(null, "2spring_task_lottery_times", 0, 0, "消耗抽奖次数", new LotteryCallback(NewYearHelper.this, todayLotteryTimesRemain, awards, curActivityDay, listener, luckyFortuneNum));
        }
      }
    });
  }


  private static final String KEY_GET_RMB_TIMES = "2spring_sp_key_get_rmb_times";

  public final int getRmbTimes(OpenTypes type) {
    // The key is the base name plus the open type id, so each open type has its own counter; a
    // counter that was never set reads as 1.
    return PrefsUtil.getInt(KEY_GET_RMB_TIMES + type.id, 1);
  }

  public final void saveRmbTimes(OpenTypes type, int times) {
    PrefsUtil.putInt(KEY_GET_RMB_TIMES + type.id, times);
  }

  /**
   * Derives two box slots from the given slot and the day, and moves both up by one if either
   * lands on that slot. Example: slot 1 on day 8 gives temp 2, index1 (10 % 10) + 1 = 1 and index2
   * (12 % 10) + 1 = 3; 1 collides with the slot, so the result is [2, 4]. A shifted 10 becomes 11,
   * which matches no draw number.
   */
  public final List<Integer> getSixBoxIndexs(int day, int random, int lotteryTime) {
    List<Integer> result = new ArrayList<>();
    int temp = lotteryTime + 1;
    int index1 = ((temp + day) % 10) + 1;
    int index2 = ((temp + 2 + day) % 10) + 1;
    result.add(index1);
    result.add(index2);

    List<Integer> boxIndexs;
    if (result.contains(lotteryTime)) {
      boxIndexs = new ArrayList<>();
      for (int index = 0; index < result.size(); index++) {
        boxIndexs.add(result.get(index) + 1);
      }
    } else {
      boxIndexs = result;
    }
    DebugLog.log("sixBoxIndexs=" + boxIndexs);
    return boxIndexs;
  }

  /**
   * Day is 1-based. With config, day 3 reads probabilities.get(2), and a list with fewer entries
   * than the day yields 0. Without config, any day past 6 also yields 0.
   */
  public final int getProbability(int day) {
    if (config == null) {
      switch (day) {
        case 1:
        case 2:
          return 40;
        case 3:
          return 30;
        case 4:
        case 5:
          return 20;
        case 6:
          return 10;
        default:
          return 0;
      }
    }
    if (config.probabilities != null && config.probabilities.size() > day - 1) {
      return config.probabilities.get(day - 1);
    }
    return 0;
  }

  public final Awards resolveAward(int curActivityDay, int curLotteryTime) {
    // Requires a logged-in user, which requestLottery checks first. The hash of the user id fixes
    // one RMB slot per user, the same on every day. With a hash of 27 the slot is 8, so only draw
    // 8 can yield RMB, and only if that day's rate hits; a miss gives luck value.
    final int userHash = RandomUtil.hash(UserManager.getUserInfo().userId);
    final int rmbSlot = (userHash % 10) + 1;
    DebugLog.log("curLotteryTimes = " + curLotteryTime);
    if (rmbSlot == curLotteryTime) {
      final int probability = getProbability(curActivityDay);
      final boolean isHit = RandomUtil.isHit(probability);
      DebugLog.log("第" + curActivityDay + "天概率 = " + probability + ", 中奖? = " + isHit);
      return isHit ? Awards.RMB : Awards.LUCK_VALUE;
    }
    // The box slots are derived from the RMB slot, so they are shifted off it.
    final List<Integer> boxIndexs = getSixBoxIndexs(curActivityDay, userHash, rmbSlot);
    // Draws that are neither the RMB slot nor a box slot give luck value, so a user gets at most
    // one RMB chance and two box chances per day.
    return boxIndexs.contains(curLotteryTime) ? Awards.SIX_BOX : Awards.LUCK_VALUE;
  }

  public final void drawAward(int curActivityDay, int curLotteryTime, @NonNull AwardCallback callback) {
    final int levelRmbTimes = getRmbTimes(OpenTypes.NORMAL_LOTTERY);
    final Awards awards = resolveAward(curActivityDay, curLotteryTime);
    // An RMB counter of zero or less downgrades an RMB result to luck value with no message; other
    // awards ignore the counter.
    if (levelRmbTimes <= 0 && awards == Awards.RMB) {
      DebugLog.log("余量不够, 返回false");
      callback.onResult(null, Awards.LUCK_VALUE);
      return;
    }

    // Only RMB needs the server. The key depends on the day, so day 3 uses the red-packet key
    // ending in 3, and RmbAwardCallback reports back through the same callback.
    if (awards == Awards.RMB) {
      ApiClient.getInstance().drawPrize(
          App.getInstance(), getRedPacketKey(curActivityDay), new RmbAwardCallback(this, callback, awards));
    } else {
      callback.onResult(null, awards);
    }
  }

  public interface AwardCallback {
    void onResult(final String message, final Awards awards);
  }

  public interface PrizeCallback {
    void onResult(final String message, final int fortuneNumAdd, final float rmbAmount);
  }

  /**
   * requestLottery itself passes type 0 only when the user is missing, and 1 in every other case.
   */
  public interface ResultListener {
    void onResult(final String message, final int curLuckyFortuneNum,
                  final int curLotteryTimesRemain, final Awards curLotteryAwards,
                  final int type, final float rmbAmount);
  }

  public final String getRedPacketKey(int day) {
    return "2spring_task_red_packet" + day;
  }

  private final static String RED_PACKET_CLOUD_KEY = "2spring_task_open_lucky_full_redpacket";

  /**
   * Maps a key's hash to a slot from 0 to 3, counting down, when the hash is non-negative: hash 6
   * gives 6 % 4 = 2, so 4 - 3 = 1.
   */
  public final int indexFromKey(String key) {
    return (4 - (RandomUtil.hash(key) % 4 + 1));
  }

  /**
   * Charges the full-meter reward through the task runner under RED_PACKET_CLOUD_KEY;
   * FullRedPacketCallback then reports the outcome to the given callback.
   */
  public final void openFullRedPacket(@NonNull PrizeCallback callback) {
    CoinDoubleDialog.runTask(null, RED_PACKET_CLOUD_KEY, 0, 0, "福气集满", new FullRedPacketCallback(this, callback));
  }

  public enum Awards {
    LUCK_VALUE("luck_value"), SIX_BOX("six_box"), RMB("rmb_normal"), RMB_FULL("rmb_full");

    public final String id;

    Awards(String id) {
      this.id = id;
    }
  }

  /**
   * The ids here form part of the RMB counter keys read and written by getRmbTimes and
   * saveRmbTimes.
   */
  public enum OpenTypes {
    NORMAL_LOTTERY("normal_lottery"), LUCKY_FULL("lucky_full");
    public final String id;

    OpenTypes(String id) {
      this.id = id;
    }
  }
}
