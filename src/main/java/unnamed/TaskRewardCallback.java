/*
 * Handles the answer to a coin spin on the daily turntable. Success records the spin as used,
 * clears isSpinning, and shows the coin dialog with a video double button. Failure clears
 * isSpinning and shows the message as a toast.
 */
package unnamed;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * A coin spin paid: the spin counts as used, the wheel is free again, and the award dialog offers
 * doubling after a video.
 */
public class TaskRewardCallback extends ApiCallback<AwardResult> {
    public final DailyTurntableActivity activity;

    public TaskRewardCallback(DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final AwardResult result) {
        DailyTurntableActivity.runRecordUsed(activity);
        activity.isSpinning = false;
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // The amount shown comes from the activity's taskCoinCount, not from the answer.
        dialog.showMessage("恭喜获得 %d 金币", activity.taskCoinCount);
        dialog.setAdId(AdUnits.source.getCoinAdId());
        dialog.setDoubleButton(RewardVideoAdUnit.getRewardVideoId(), "金币翻倍");
        dialog.setButtonBadge("x2", true);
        dialog.setOnDoubleClickListener(new AwardCoinDarkDialog.OnConfirmListener() {
            @Override
            public void onConfirm(AwardCoinDarkDialog d) {
                // Dismisses the dialog first, then requests the doubled coins for this award's id
                // with the value 2.
                d.dismiss();
                DailyTurntableActivity.runRequestTaskCoin(activity, result.data.award.id, 2);
            }
        });
        dialog.show(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.isSpinning = false;
        ToastUtil.show(msg);
    }
}
