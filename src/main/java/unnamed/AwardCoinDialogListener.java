/*
 * Handles the coin-award dialog's action button. It dismisses the dialog, then has the owning
 * lottery listener's fragment request the new-user lottery award task for this award's id.
 */
package unnamed;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class AwardCoinDialogListener extends AwardCoinDarkDialog.Callback {

    public final NewUserLotteryListener owner;
    public final AwardResult award;

    public AwardCoinDialogListener(NewUserLotteryListener owner, AwardResult award) {
        this.owner = owner;
        this.award = award;
    }

    @Override
    public void onAction(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        owner.fragment.requestAwardTask(
                "new_user_lottery_task",
                award.data.award.id,
                "体验抽奖奖励翻倍");
    }
}
