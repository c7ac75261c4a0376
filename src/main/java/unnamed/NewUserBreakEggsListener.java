/*
 * Passes the key sp_task_user_bread_eggs to TaskListAwardListener and overrides nothing.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

public class NewUserBreakEggsListener extends TaskListAwardListener {

    public NewUserBreakEggsListener(TaskListFragment fragment) {
        super(fragment, "sp_task_user_bread_eggs");
    }
}
