package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

/**
 * A paid daily share: one more share counted today and the share row redrawn.
 */
public class DailyShareListener extends TaskListAwardListener {

    public DailyShareListener(TaskListFragment fragment) {
        super(fragment, null);
    }

    @Override
    public void onAwarded(AwardResult result) {
        SpUtil.putInt("sp_task_wechat_share_times", SpUtil.getInt("sp_task_wechat_share_times", 0) + 1);
        if (fragment.getView() != null) {
            fragment.refreshDailyShare();
        }
    }
}
