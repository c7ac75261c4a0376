/*
 * TimerTask on the ringtone page's award timer. It runs on the Timer's background thread, so the
 * award request is posted to the UI thread. On success, a preference flag is set and the coins
 * from the server's answer are toasted.
 */
package unnamed;

import com.melrilin.punch.app.activity.CommonWebActivity;

import java.util.TimerTask;

/**
 * The Douyin ringtone page's reward, paid once: the coins follow the user's balance
 * (CommonWebActivity.calculateReward), and the page's timer stops.
 */
public class AwardTask extends TimerTask {
    public final CommonWebActivity activity;

    public AwardTask(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Other page types return without cancelling, so the timer keeps firing until the page
        // type is 3.
        if (CommonWebActivity.getPageType() != 3) {
            return;
        }
        // Cancelling before the request stops later runs from paying the award again.
        CommonWebActivity.getAwardTimer(activity).cancel();
        int coins = CommonWebActivity.calculateReward(activity, UserManager.getTotalCoin());
        activity.runOnUiThread(() -> CoinDoubleDialog.requestTaskAward(activity, true, "douyin_ring_task", coins, 0, "", new ApiCallback<AwardResult>() {
            @Override
            public void onSuccess(AwardResult result) {
                SpUtil.putBoolean("DOUYING_RING_HAS_AWARD", true);
                ToastUtil.show("恭喜获得" + result.data.award.coins + "金币");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }
        }));
    }
}
