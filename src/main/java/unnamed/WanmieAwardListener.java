package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

/**
 * A paid try-an-app task: recorded as done, so the row hides.
 */
public class WanmieAwardListener extends TaskListAwardListener {

    public WanmieAwardListener(TaskListFragment fragment) {
        super(fragment, null);
    }

    @Override
    public void onAwarded(AwardResult result) {
        SpUtil.putBoolean("wanmie_inactivate_task_complete", true);
        fragment.refreshWanmie();
    }
}
