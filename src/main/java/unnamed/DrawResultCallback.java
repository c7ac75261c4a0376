/*
 * Runs when the server records a turntable win: on success it writes the count, the local record
 * and the stock, in that order, before the listener hears. A failure skips all of these writes.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;

/**
 * 抽中奖品后的记录结果: 计入当天的抽奖次数, 保存中奖纪录(碎片数), 上报后回调奖品
 */
public class DrawResultCallback extends ApiCallback<AwardResult> {
    public final TurntableHelper owner;
    public final int day;
    public final int alreadyTimes;
    public final CloudAwards awards;
    public final String actId;
    public final String awardId;
    public final String periodId;
    public final TurntableCallback listener;

    public DrawResultCallback(TurntableHelper owner, int day, int alreadyTimes, CloudAwards awards, String actId,
                              String awardId, String periodId, TurntableCallback listener) {
        this.owner = owner;
        this.day = day;
        this.alreadyTimes = alreadyTimes;
        this.awards = awards;
        this.actId = actId;
        this.awardId = awardId;
        this.periodId = periodId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(AwardResult result) {
        // alreadyTimes is the count before this draw, so 2 becomes 3.
        int times = alreadyTimes + 1;
        // The count is keyed by the day's activity event name and the period.
        owner.saveLotteryTimes(TurntableEventNames.summerActivityDayEvent(day, actId), periodId, times);
        TurntableAwardRecordManager.getInstance().insertRecord(actId, periodId, awards.id, 0, awards.name, String.valueOf(awards.coin), awards.detail);
        owner.consumeAwardStock(awards, actId, periodId, times);
        if (listener != null) {
            listener.onResult(null, awards);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (listener != null) {
            // On failure the listener gets the message and a one-element array holding null in
            // place of the award.
            listener.onResult(msg, new Object[]{null});
        }
    }
}
