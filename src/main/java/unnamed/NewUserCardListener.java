/*
 * Passes sp_task_user_card to TaskListAwardListener and gives the award dialog's double button an
 * AwardCoinDarkDialogListener built from this listener and the result.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class NewUserCardListener extends TaskListAwardListener {

    public NewUserCardListener(TaskListFragment fragment) {
        super(fragment, "sp_task_user_card");
    }

    @Override
    public void addDoubleButton(AwardCoinDarkDialog dialog, AwardResult result) {
        setDoubleListener(dialog, new AwardCoinDarkDialogListener(this, result));
    }
}
