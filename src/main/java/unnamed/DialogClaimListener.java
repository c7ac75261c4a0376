package unnamed;

import com.melrilin.punch.app.activity.ScratchCardActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The scratch reward dialog's claim button (after its video): the dialog closes without the exit
 * ad and the reward is claimed.
 */
public class DialogClaimListener extends AwardCoinDarkDialog.ConfirmListener {
    public final ScratchCardActivity activity;

    public DialogClaimListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        activity.firstRewardFinished = true;
        dialog.dismiss();
        ScratchCardActivity.callClaimReward(activity);
    }
}
