/*
 * Holds the turntable campaign's cloud configuration, with JSON names set by the Gson
 * SerializedName annotations, and derives values from it. lotteryDays maps day ids, stored as
 * numeric string keys, to date strings in ActItem.dateFormat, and validLotteryDays lists the ids
 * that may be used. From these it finds the id for a given date and the first and last lottery
 * dates. It also turns luckyUserScrollBg into a rounded background, and toString serializes the
 * object back to JSON.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.melrilin.punch.app.acts.turntable.cloud.LotteryAwardsAndPercent;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TurntableCloudConfig {
    @SerializedName(value = "cloudAwards")
    public List<AwardBundle> cloudAwards;

    @SerializedName("chipCollectBgStartColor")
    public String chipCollectStartColor;

    @SerializedName("chipCollectBgEndColor")
    public String chipCollectEndColor;

    @SerializedName("exBgUrl")
    public String exBgUrl;

    @SerializedName("exTitleUrl")
    public String exTitleUrl;

    @SerializedName("exHintUrl")
    public String exHintUrl;

    @SerializedName("dialogNotStartBgUrl")
    public String dialogNotStartBgUrl;
    @SerializedName("dialogNotStartBtnUrl")
    public String dialogNotStartBtnUrl;


    @SerializedName(value = "dialogRedpackUrl1")
    public String dialogRedpackUrl1;
    @SerializedName(value = "dialogRedpackUrl2")
    public String dialogRedpackUrl2;
    @SerializedName(value = "dialogRedpackUrl3")
    public String dialogRedpackUrl3;
    @SerializedName(value = "dialogRedpackUrl4")
    public String dialogRedpackUrl4;
    @SerializedName(value = "dialogRedpackUrl5")
    public String dialogRedpackUrl5;
    @SerializedName(value = "dialogRedpackUrl6")
    public String dialogRedpackUrl6;

    //转盘活动冷却时间
    @SerializedName(value = "lotteryCoolingTime")
    public int lotteryCoolingTime;

    //转盘活动标题
    @SerializedName(value = "mainpageTitleHint")
    public String titleHint;

    //背景
    @SerializedName(value = "mainPageBg")
    public String mainPageBg;

    //背景
    @SerializedName(value = "mainPageTurntableBg")
    public String mainPageTurntableBg;

    //转盘背景
    @SerializedName(value = "turntableAwardBg")
    public String turntableAwardBg;
    @SerializedName(value = "luckyUserScrollBg")
    public String luckyUserScrollBg;

    @SerializedName(value = "mainpageCollectTitleIcon")
    public String collectTitleIcon;

    /**
     * Three levels of integer keys, ending in lists of awards with their percentages.
     */
    @SerializedName(value = "lotteryConfigs")
    public Map<Integer, Map<Integer, Map<Integer, List<LotteryAwardsAndPercent>>>> lotteryConfigs;
    @SerializedName(value = "lotteryRule")
    public String lotteryRule;
    @SerializedName(value = "patchBg")
    public String patchBg;
    @SerializedName(value = "dialogTopIcon")
    public String dialogTopIcon;
    @SerializedName(value = "defaultAwardId")
    public String defaultAwardId;
    @SerializedName(value = "isNeedNotLookVideoAndConsumeCoin")
    public boolean isNeedNotLookVideoAndConsumeCoin;
    /**
     * Keys are day ids written as decimal strings, and values are dates in ActItem.dateFormat;
     * every lookup below skips keys that are not numeric.
     */
    @SerializedName(value = "lotteryDays")
    public Map<String, String> lotteryDays;
    /**
     * Ids are compared as text, so they must be written in plain decimal form, like "3", not "03".
     */
    @SerializedName(value = "validLotteryDays")
    public List<String> validLotteryDays;

    @SerializedName(value = "exchangeStart")
    public String exchangeStart;

    @SerializedName(value = "exchangeEnd")
    public String exchangeEnd;

    /**
     * luckyUserScrollBg must be a color string that Color.parseColor accepts, such as "#RRGGBB",
     * or the call throws; radius is given in dp.
     */
    public Drawable createRoundedBackground(Context context, int radius) {
        int backgroundColor = Color.parseColor(luckyUserScrollBg);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(dpToPixels(context.getResources(), radius));
        gradientDrawable.setColor(backgroundColor);
        return gradientDrawable;
    }

    /**
     * The added 0.5 does not round here, because the result stays a float; for example, 8 dp at
     * density 2.0 gives 16.5 px, used as is for the corner radius.
     */
    public final float dpToPixels(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        return (dp * scale + 0.5F);
    }

    /**
     * Returns the first day id, in the map's iteration order, whose date falls on the same day as
     * date and which is listed in validLotteryDays; otherwise returns -1. A date that fails to
     * parse or a non-numeric key skips only that entry.
     */
    public int findAwardIdForDate(Date date) {
        if (lotteryDays != null && lotteryDays.size() > 0) {
            for (String key : lotteryDays.keySet()) {
                String day = lotteryDays.get(key);
                try {
                    Date lotteryDay = ActItem.dateFormat.parse(day);
                    // Example: key "2" dated the same day as date returns 2 when "2" is in
                    // validLotteryDays; if it is not listed, the loop goes on to the next key.
                    if (NetworkClock.isSameDay(lotteryDay, date)) {
                        final int day2 = Integer.parseInt(key);
                        if (isValidLotteryDay(day2)) {
                            return day2;
                        }
                    }
                } catch (ParseException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * A missing or empty list means no day is valid.
     */
    public final boolean isValidLotteryDay(int dayId) {
        if (validLotteryDays == null || validLotteryDays.isEmpty()) {
            return false;
        }
        return validLotteryDays.contains("" + dayId);
    }

    /**
     * Returns null when the field is empty or does not parse with ActItem.dateFormat, so callers
     * must handle null.
     */
    public Date getExchangeStartDate() {
        if (!TextUtils.isEmpty(exchangeStart)) {
            try {
                return ActItem.dateFormat.parse(exchangeStart);
            } catch (ParseException e) {
                Log.d("=turntable_log=", "(TurntableCloudConfig.getExchangeStartDate): 失败=" + e.getLocalizedMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Same rules as getExchangeStartDate, applied to exchangeEnd.
     */
    public Date getExchangeEndDate() {
        if (!TextUtils.isEmpty(exchangeEnd)) {
            try {
                return ActItem.dateFormat.parse(exchangeEnd);
            } catch (ParseException e) {
                Log.d("=turntable_log=", "(TurntableCloudConfig.getExchangeEndDate): 失败=" + e.getLocalizedMessage());
                return null;
            }
        }
        return null;
    }

    public int getLotteryCoolingTime() {
        return lotteryCoolingTime;
    }

    public boolean isNeedNotLookVideoAndConsumeCoin() {
        return isNeedNotLookVideoAndConsumeCoin;
    }

    /**
     * Looks up the date under the smallest numeric key. When no key parses, "-1" is looked up
     * instead, and any exception from the lookup or the parse is caught and gives null.
     */
    public Date getLotteryStartDate() {
        int awardId = findMinLotteryDay();
        if (lotteryDays != null && lotteryDays.size() > 0) {
            try {
                String timeStr = lotteryDays.get(awardId + "");
                return ActItem.dateFormat.parse(timeStr);
            } catch (Exception e) {
                Log.d("=turntable_log=", "(TurntableCloudConfig.getLotteryStartDate): 失败=" + e.getLocalizedMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Mirror of getLotteryStartDate, using the largest numeric key.
     */
    public Date getLotteryEndDate() {
        int awardId = findMaxLotteryDay();
        if (lotteryDays != null && lotteryDays.size() > 0) {
            try {
                String timeStr = lotteryDays.get(awardId + "");
                return ActItem.dateFormat.parse(timeStr);
            } catch (Exception e) {
                Log.d("=turntable_log=", "(TurntableCloudConfig.getLotteryEndDate): 失败=" + e.getLocalizedMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * -1 marks that no key has been found yet, and minId - day > 0 holds when day is smaller; for
     * example, keys "5", "2", "x" and "9" give 2.
     */
    public final int findMinLotteryDay() {
        int minId = -1;
        if (lotteryDays != null && lotteryDays.size() > 0) {
            for (String key : lotteryDays.keySet()) {
                try {
                    int day = Integer.parseInt(key);
                    if (minId == -1 || minId - day > 0) {
                        minId = day;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }

        return minId;
    }


    /**
     * Same scan as findMinLotteryDay but keeps the larger day; keys "5", "2" and "9" give 9, and
     * no numeric key gives -1.
     */
    public final int findMaxLotteryDay() {
        int maxId = -1;
        if (lotteryDays != null && lotteryDays.size() > 0) {
            for (String key : lotteryDays.keySet()) {
                try {
                    int day = Integer.parseInt(key);
                    if (maxId == -1 || maxId - day < 0) {
                        maxId = day;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }

        return maxId;
    }

    @NonNull
    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
