package unnamed;

import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;

/**
 * A draw the server counted: today's rest draws go down by one and the award is kept. Luck gives
 * 1 to 4 points (from the id of the server's record of the draw), six boxes 1 point, cash a
 * record to withdraw (once per act).
 */
public class LotteryCallback extends ApiCallback<AwardResult> {
    /** The cash of a draw, as its withdrawal token (lantern_blessing_with_2020_3) takes it. */
    public static final float RMB_AMOUNT = 3f;

    public final NewYearHelper helper;
    public final int restTimes;
    public final NewYearHelper.Awards awards;
    public final int day;
    public final NewYearHelper.ResultListener listener;
    public final int luckyNumber;

    public LotteryCallback(NewYearHelper helper, int restTimes, NewYearHelper.Awards awards, int day, NewYearHelper.ResultListener listener, int luckyNumber) {
        this.helper = helper;
        this.restTimes = restTimes;
        this.awards = awards;
        this.day = day;
        this.listener = listener;
        this.luckyNumber = luckyNumber;
    }

    @Override
    public void onSuccess(AwardResult result) {
        int rest = NewYearHelper.accessSaveTodayRestTimes(helper, restTimes - 1);
        if (awards == NewYearHelper.Awards.RMB) {
            NewYearHelper.accessSaveRmbTimes(helper, NewYearHelper.OpenTypes.NORMAL_LOTTERY,
                    helper.getRmbTimes(NewYearHelper.OpenTypes.NORMAL_LOTTERY) - 1);
            TaskManager.getInstance().addAwardRecord(awards, 1, RMB_AMOUNT, false, "2");
            listener.onResult(null, luckyNumber, rest, awards, 0, RMB_AMOUNT);
            return;
        }
        int add = 1;
        if (awards == NewYearHelper.Awards.LUCK_VALUE) {
            add = NewYearHelper.accessIndexFromKey(helper, result.data.award.id) + 1;
        }
        int lucky = NewYearHelper.accessSaveLuckyNumber(helper, luckyNumber + add);
        listener.onResult(null, lucky, rest, awards, add, 0);
    }

    @Override
    public void onFailure(int code, String msg) {
        listener.onResult(msg, luckyNumber, restTimes, NewYearHelper.Awards.SIX_BOX, 1, 0);
    }
}
