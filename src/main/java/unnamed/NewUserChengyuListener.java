/*
 * Passes the key sp_task_user_cahngyu to TaskListAwardListener and overrides nothing.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

public class NewUserChengyuListener extends TaskListAwardListener {

    public NewUserChengyuListener(TaskListFragment fragment) {
        super(fragment, "sp_task_user_cahngyu");
    }
}
