/*
 * Passes the key sp_task_user_gas to TaskListAwardListener, nothing more.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

public class NewUserGasListener extends TaskListAwardListener {

    public NewUserGasListener(TaskListFragment fragment) {
        super(fragment, "sp_task_user_gas");
    }
}
