/*
 * Confirm handler for the award-coin dialog: it closes the dialog first, then asks the fragment
 * held by the NewUserCardListener to request the new_user_card_task reward for the award's id.
 */
package unnamed;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class AwardCoinDarkDialogListener extends AwardCoinDarkDialog.OnClickCallback {
    public final NewUserCardListener fragment;
    public final AwardResult award;

    public AwardCoinDarkDialogListener(NewUserCardListener fragment, AwardResult award) {
        this.fragment = fragment;
        this.award = award;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dlg) {
        dlg.dismiss();
        // Expects award.data.award to be non-null.
        fragment.fragment.requestAwardTask("new_user_card_task"
                , award.data.award.id, "体验刮刮卡奖励翻倍");
    }
}
