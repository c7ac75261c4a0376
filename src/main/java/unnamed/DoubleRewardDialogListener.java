package unnamed;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class DoubleRewardDialogListener extends AwardCoinDarkDialog.OnDialogClickListener {

    public final NewUserTurnTableListener parent;
    public final AwardResult data;

    public DoubleRewardDialogListener(NewUserTurnTableListener parent, AwardResult data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onDialogClick(AwardCoinDarkDialog dialog) {
        // Dismisses first, so the dialog is closed before the double request runs with this
        // result's award id under the new-user turntable task key.
        dialog.dismiss();
        parent.fragment.requestAwardTask("new_user_turn_table_task", data.data.award.id, "体验大转盘奖励翻倍");
    }
}
