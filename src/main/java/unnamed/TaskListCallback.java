package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

/**
 * 任务列表，关注任务回调
 */
public class TaskListCallback extends ResultCallback2<String> {

    public final TaskListFragment fragment;
    public final TaskListFragment.ResultCallback listener;

    public TaskListCallback(TaskListFragment fragment, TaskListFragment.ResultCallback listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String r) {
        DebugLog.log("" + r);
        SpUtil.putString("task_attention_completed", r);
        listener.onResult(fragment.parseTaskResult(r), null);
    }

    @Override
    public void onFailure(int error, String message) {
        DebugLog.log("" + message);
        listener.onResult(null, message);
    }
}
