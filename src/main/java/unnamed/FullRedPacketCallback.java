package unnamed;

import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;

/**
 * The full luck bar opened: once per act it pays its cash and the bar starts again from 0; after
 * that the bar only starts again.
 */
public class FullRedPacketCallback extends ApiCallback<AwardResult> {
    /** The cash of the full red packet, as its withdrawal token (lantern_blessing_with_2020_6) takes it. */
    public static final float RMB_AMOUNT = 6f;

    public final NewYearHelper helper;
    public final NewYearHelper.PrizeCallback callback;

    public FullRedPacketCallback(NewYearHelper helper, NewYearHelper.PrizeCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AwardResult result) {
        int times = helper.getRmbTimes(NewYearHelper.OpenTypes.LUCKY_FULL);
        int lucky = NewYearHelper.accessSaveLuckyNumber(helper, 0);
        if (times <= 0) {
            callback.onResult("福气红包已领取过了", lucky, 0);
            return;
        }
        NewYearHelper.accessSaveRmbTimes(helper, NewYearHelper.OpenTypes.LUCKY_FULL, times - 1);
        callback.onResult(null, lucky, RMB_AMOUNT);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(msg, helper.getLuckyNumber(), 0);
    }
}
