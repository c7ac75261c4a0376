/*
 * Listens for the lottery-count dialog's choice. Choosing coins refreshes TurntableActivity's
 * lottery count; choosing video does nothing here.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntableold.activitys.TurntableActivity;
import com.melrilin.punch.app.acts.turntableold.dialog.TurntableGetLotteryCountDialog;

public class TurntableLotteryCountListener implements TurntableGetLotteryCountDialog.LotteryCountListener {
    public final TurntableActivity activity;

    public TurntableLotteryCountListener(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoinSelected() {
        TurntableActivity.refreshLotteryCount(this.activity);
    }

    @Override
    public void onVideoSelected() {
    }
}
