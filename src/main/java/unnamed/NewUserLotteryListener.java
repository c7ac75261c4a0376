/*
 * Passes sp_task_user_lottery to TaskListAwardListener and gives the award dialog's double button
 * an AwardCoinDialogListener built from this listener and the result.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class NewUserLotteryListener extends TaskListAwardListener {

    public NewUserLotteryListener(TaskListFragment fragment) {
        super(fragment, "sp_task_user_lottery");
    }

    @Override
    public void addDoubleButton(AwardCoinDarkDialog dialog, AwardResult result) {
        setDoubleListener(dialog, new AwardCoinDialogListener(this, result));
    }
}
