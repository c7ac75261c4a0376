/*
 * Passes the key SP_task_user_welfare to TaskListAwardListener and overrides nothing.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

public class NewUserWelfareListener extends TaskListAwardListener {

    public NewUserWelfareListener(TaskListFragment fragment) {
        super(fragment, "SP_task_user_welfare");
    }
}
