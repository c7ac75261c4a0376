/*
 * Passes the key sp_task_user_wechat to TaskListAwardListener and overrides nothing.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

public class NewUserWechatListener extends TaskListAwardListener {

    public NewUserWechatListener(TaskListFragment fragment) {
        super(fragment, "sp_task_user_wechat");
    }
}
