/*
 * Passes sp_task_user_sign_up to TaskListAwardListener and gives the award dialog's double button
 * an AwardDialogListener built from this listener and the result.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class NewUserSignUpListener extends TaskListAwardListener {

    public NewUserSignUpListener(TaskListFragment fragment) {
        super(fragment, "sp_task_user_sign_up");
    }

    @Override
    public void addDoubleButton(AwardCoinDarkDialog dialog, AwardResult result) {
        setDoubleListener(dialog, new AwardDialogListener(this, result));
    }
}
