/*
 * Both outcomes answer the TurntableCallback with a one-element array holding null; only success
 * stores a count first, and a failure passes the server's message as the error and leaves the
 * saved times as they were.
 */
package unnamed;

/**
 * 当天已抽奖次数的同步结果: 服务器记下的当天次数存为本期的抽奖次数
 */
public class LotteryTimesCallback extends ApiCallback<MissionDaysResult> {
    public final TurntableHelper owner;
    public final String actId;
    public final int day;
    public final String dayEvent;
    public final String periodId;
    public final TurntableCallback listener;

    public LotteryTimesCallback(TurntableHelper owner, String actId, int day, String dayEvent, String periodId, TurntableCallback listener) {
        this.owner = owner;
        this.actId = actId;
        this.day = day;
        this.dayEvent = dayEvent;
        this.periodId = periodId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(MissionDaysResult result) {
        // A missing data object counts as zero, so {"data":null} saves 0 times.
        int times = result.data == null ? 0 : result.data.times;
        owner.saveLotteryTimes(dayEvent, periodId, times);
        // A null first argument is how success reaches the listener.
        listener.onResult(null, new Object[]{null});
    }

    @Override
    public void onFailure(int code, String msg) {
        listener.onResult(msg, new Object[]{null});
    }
}
