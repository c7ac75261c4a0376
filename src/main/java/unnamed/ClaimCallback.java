package unnamed;

import com.melrilin.punch.app.activity.ScratchCardActivity;

/**
 * A paid scratch reward: the day's scratch count goes up by one and is reported, then the award
 * dialog (with x2 where allowed) shows.
 */
public class ClaimCallback extends ApiCallback<AwardResult> {
    public final ScratchCardActivity activity;

    public ClaimCallback(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardResult result) {
        int times = SpUtil.getInt("sp_scratch_card_times", 0) + 1;
        SpUtil.putInt("sp_scratch_card_times", times);
        ScratchCardActivity.callReportTimesEvent(activity, times);
        ScratchCardActivity.callShowDoubleCoinDialog(activity, result.data.award.id);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }
}
