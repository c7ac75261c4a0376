/*
 * Passes sp_task_user_turn_table to TaskListAwardListener and gives the award dialog's double
 * button a DoubleRewardDialogListener built from this listener and the result.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class NewUserTurnTableListener extends TaskListAwardListener {

    public NewUserTurnTableListener(TaskListFragment fragment) {
        super(fragment, "sp_task_user_turn_table");
    }

    @Override
    public void addDoubleButton(AwardCoinDarkDialog dialog, AwardResult result) {
        setDoubleListener(dialog, new DoubleRewardDialogListener(this, result));
    }
}
