/*
 * Answers the get-lottery-count dialog. Whether the user chooses to watch a video or to spend
 * coins, the same TurntableActivity.launchLottery call starts the lottery.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableGetLotteryCountDialog;

public class TurntableDialogCallback implements TurntableGetLotteryCountDialog.LotteryCallback {
    public final TurntableActivity activity;

    public TurntableDialogCallback(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWatchVideo() {
        TurntableActivity.launchLottery(activity);
    }

    @Override
    public void onSpendCoin() {
        TurntableActivity.launchLottery(activity);
    }
}
