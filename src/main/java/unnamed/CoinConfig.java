package unnamed;

import com.melrilin.punch.app.App;

import com.walkfun.cloudmatch.CloudMatch;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

/**
 * The coin rules of every task, read from the cloud key coin_rule_set_policy (TaskConfig's JSON),
 * or from the app's assets/coin_rule.json when the cloud gives none. A list picks by the count
 * asked for (its last value past its end) or at random; a missing value is 0.
 */
public class CoinConfig {
    public static TaskConfig config;

    public static synchronized TaskConfig config() {
        if (config == null) {
            String json = CloudMatch.get().getCloudConfig("coin_rule_set_policy", null);
            if (StringUtils.isEmpty(json)) {
                try (InputStream in = App.getInstance().getAssets().open("coin_rule.json")) {
                    json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                } catch (Exception e) {
                    json = "{}";
                }
            }
            config = JsonUtil.fromJson(json, TaskConfig.class);
        }
        return config;
    }

    public static int at(List<Integer> list, int index) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.get(Math.max(0, Math.min(index, list.size() - 1)));
    }

    public static int any(List<Integer> list) {
        return list == null || list.isEmpty() ? 0 : list.get(RandomUtil.RANDOM.nextInt(list.size()));
    }

    public static boolean on(String value) {
        return "1".equals(value) || "true".equals(value);
    }

    public static int getPunchAward() {
        return config().punch == null ? 0 : any(config().punch.coin);
    }

    public static int getMakeUpPunchAward() {
        return config().punch == null ? 0 : any(config().punch.coinForPatch);
    }

    public static int getFinalRewardType() {
        return config().punch == null ? 0 : config().punch.coinForReach;
    }

    public static boolean isDoubleEnabled() {
        return config().punch != null && on(config().punch.doubleValue);
    }

    public static boolean isCoinDoubleEnabled() {
        return isDoubleEnabled();
    }

    public static boolean isFloatCoinDoubleEnabled() {
        return isDoubleEnabled();
    }

    /**
     * The n-th floating coin of the day: every coin_for_large_count-th is a large one.
     */
    public static int getFloatCoin(int n) {
        TaskConfig.FloatCoinSmallConfig c = config().floatCoinSmall;
        if (c == null) {
            return 0;
        }
        return c.coinForLargeCount > 0 && n > 0 && n % c.coinForLargeCount == 0 ? any(c.coinForLarge) : at(c.coin, n);
    }

    /** Milliseconds between two refreshes of the floating coins. */
    public static long getFloatCoinInterval() {
        return config().floatCoinSmall == null ? 0 : config().floatCoinSmall.refreshTime * 1000L;
    }

    public static int getFloatCoinMaxCount() {
        return config().floatCoinSmall == null ? 0 : config().floatCoinSmall.dailyCount;
    }

    public static int[] getSignInCoins() {
        int[] coins = new int[7];
        for (int i = 0; i < coins.length && config().signIn != null; i++) {
            coins[i] = at(config().signIn.coinFor7Day, i);
        }
        return coins;
    }

    public static int getWelfareCoin() {
        return config().newComer == null ? 0 : config().newComer.coin;
    }

    public static int getWechatCoin() {
        return config().bindWechat == null ? 0 : config().bindWechat.coin;
    }

    public static int getSignUpCoin() {
        return config().openNotify == null ? 0 : config().openNotify.coin;
    }

    public static int getCardCoin() {
        return config().guideLuckyCard == null ? 0 : config().guideLuckyCard.coin;
    }

    public static int getChengyuCoin() {
        return config().guideIdiom == null ? 0 : config().guideIdiom.coin;
    }

    public static int getTurnTableCoin() {
        return config().guideLuckyWheel == null ? 0 : config().guideLuckyWheel.coin;
    }

    public static int getLotteryCoin() {
        return config().guideLottery == null ? 0 : config().guideLottery.coin;
    }

    /** The coins of the times-th video of the day: every coin_for_large_count-th pays the large amount. */
    public static int getWatchVideoCoin(int times) {
        TaskConfig.WatchVideoConfig c = config().watchVideo;
        if (c == null) {
            return 0;
        }
        return c.coinForLargeCount > 0 && times > 0 && times % c.coinForLargeCount == 0 ? c.coinForLarge : c.coin;
    }

    /** Milliseconds to wait after a task video before the next. */
    public static long getTaskVideoCoolDown() {
        return config().watchVideo == null ? 0 : config().watchVideo.refreshTime * 1000L;
    }

    public static int getShareCoin() {
        return config().share == null ? 0 : config().share.coin;
    }

    public static int getMaxShareTimes() {
        return config().share == null ? 0 : config().share.dailyCount;
    }

    /**
     * Milliseconds until the next timed red packet when count were taken today: timed_box.times in
     * seconds, its last value past its end; 0 when no timed red packet is set.
     */
    public static long getTimedRedpacketInterval(int count) {
        TaskConfig.TimedBoxConfig c = config().timedBox;
        if (c == null || c.times == null || c.times.isEmpty()) {
            return 0;
        }
        return Long.parseLong(c.times.get(Math.min(count, c.times.size() - 1)).trim()) * 1000L;
    }

    public static int getTimedRedpacketCoin(int count) {
        return config().timedBox == null ? 0 : at(config().timedBox.videoCoin, count);
    }

    public static int getInviteCoin() {
        return config().invite == null ? 0 : at(config().invite.coinForParent, 0);
    }

    public static int getIdiomCoins(int level) {
        return config().idiom == null ? 0 : at(config().idiom.coin, level);
    }

    public static int getTurntableTimes() {
        return config().wheel == null ? 0 : config().wheel.count;
    }

    /** Spins given at each refresh of the daily turntable. */
    public static int getBonusTimes() {
        return getTurntableTimes();
    }

    public static int getTurntableCoins() {
        return config().wheel == null ? 0 : any(config().wheel.coin);
    }

    public static int getBoxAwardCoins() {
        return config().wheel == null ? 0 : any(config().wheel.coinForRedpack);
    }

    /**
     * The refresh time ("HH:mm" of the wheel's refresh_time) that comes next after the given
     * time, on that day or the next.
     */
    public static Date getNextRefreshDate(long time) {
        List<String> times = config().wheel == null ? null : config().wheel.refreshTime;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        for (int d = 0; d < 2 && times != null; d++) {
            for (String hhmm : times) {
                String[] parts = hhmm.split(":");
                Calendar at = (Calendar) day.clone();
                at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                at.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                at.set(Calendar.SECOND, 0);
                at.set(Calendar.MILLISECOND, 0);
                at.add(Calendar.DAY_OF_YEAR, d);
                if (at.getTimeInMillis() > time) {
                    return at.getTime();
                }
            }
        }
        day.add(Calendar.DAY_OF_YEAR, 1);
        return day.getTime();
    }

    /** True once a refresh time has passed since the given last refresh. */
    public static boolean shouldReset(long lastRefresh) {
        return !getNextRefreshDate(lastRefresh).after(NetworkClock.now());
    }

    public static TaskConfig.CardConfig card(int timeFlag) {
        return timeFlag == 1 ? config().card2 : config().card;
    }

    /** Every large_period-th scratched card of the time's card set is a big prize. */
    public static boolean isBigPrize(int timeFlag, int scratched) {
        TaskConfig.CardConfig c = card(timeFlag);
        return c != null && c.largePeriod > 0 && scratched > 0 && scratched % c.largePeriod == 0;
    }

    public static int getBigPrizeCoins(int timeFlag) {
        return card(timeFlag) == null ? 0 : any(card(timeFlag).coinForLarge);
    }

    public static int getSmallPrizeCoins(int timeFlag) {
        return card(timeFlag) == null ? 0 : any(card(timeFlag).coin);
    }

    public static int getEggAwardCoins() {
        return config().egg == null ? 0 : any(config().egg.coin);
    }

    /** The coins of the times-th bubble pass of the day: the 1-24 or the 25-48 list. */
    public static int getAwardTimes(int times) {
        TaskConfig.PopConfig c = config().pop;
        if (c == null) {
            return 0;
        }
        return any(times < 24 ? c.coinFor1To24 : c.coinFor25To48);
    }

    /** The coins of the times-th news award of the day; from the 30th on, the coin_30 list. */
    public static int getNewsAwardCoin(int times) {
        TaskConfig.ZxV2Config c = config().zxV2;
        if (c == null) {
            return 0;
        }
        return times < 30 ? at(c.coin, times) : at(c.coin30, times - 30);
    }

    public static int getNewsExtraMaxTimes() {
        return config().zxV2 == null ? 0 : config().zxV2.coinForExtCount;
    }
}
