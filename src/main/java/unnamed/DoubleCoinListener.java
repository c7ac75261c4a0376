package unnamed;

import com.melrilin.punch.app.activity.ScratchCardActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The scratch award dialog's x2 button (after its video): the dialog closes without the exit ad
 * and the award (type is its record id) is doubled.
 */
public class DoubleCoinListener extends AwardCoinDarkDialog.ConfirmListener {
    public final ScratchCardActivity activity;
    public final String type;

    public DoubleCoinListener(ScratchCardActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        activity.secondRewardFinished = true;
        dialog.dismiss();
        ScratchCardActivity.callClaimDoubleReward(activity, type);
    }
}
