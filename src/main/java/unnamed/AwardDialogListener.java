/*
 * Confirm handler for an award dialog. It closes the dialog first, then asks the host's fragment
 * to request a fixed award task, using the award id carried by the held result.
 */
package unnamed;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class AwardDialogListener extends AwardCoinDarkDialog.ConfirmListener {

    public final NewUserSignUpListener host;
    public final AwardResult task;

    public AwardDialogListener(NewUserSignUpListener host, AwardResult task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        host.fragment.requestAwardTask("new_user_sing_up_task", task.data.award.id, "签到提醒奖励翻倍");
    }
}
