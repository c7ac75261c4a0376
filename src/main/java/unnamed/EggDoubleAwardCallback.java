package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * Double button of the egg's award dialog (after its video): marks the award claimed, closes the
 * dialog and asks the server to double the award.
 */
public class EggDoubleAwardCallback extends AwardCoinDarkDialog.OnConfirmListener {
    public final EggDetailActivity activity;
    public final String requestId;

    public EggDoubleAwardCallback(EggDetailActivity activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        activity.setAwardClaimed(true);
        dialog.dismiss();
        EggDetailActivity.awardDoubleCoinsFor(activity, requestId);
    }
}
