/*
 * Once the reward dialog is dismissed, closes it and has PunchFragment double the floating-coin
 * award, using the stored fragment and the id of the award in the stored result.
 */
package unnamed;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * 奖励弹窗关闭回调
 */
public class AwardCoinDialogCallback extends AwardCoinDarkDialog.DismissCallback {

    public final PunchFloatCoinAwardCallback controller;
    public final AwardResult award;

    public AwardCoinDialogCallback(PunchFloatCoinAwardCallback callback, AwardResult awardResult) {
        controller = callback;
        award = awardResult;
    }

    @Override
    public void onDismissed(AwardCoinDarkDialog dialog) {
        super.onDismissed(dialog);
        dialog.dismiss();
        // The lookup goes through award.data.award, so the result must carry non-null data and
        // award.
        PunchFragment.doubleFloatCoin(controller.fragment, award.data.award.id);
    }
}
