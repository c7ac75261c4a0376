package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

import java.util.List;

/**
 * 任务列表，关注任务回调
 */
public class TaskListCallback extends ApiCallback<String> {

    public final TaskListFragment fragment;
    public final TaskListFragment.Callback<List<String>> listener;

    public TaskListCallback(TaskListFragment fragment, TaskListFragment.Callback<List<String>> listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String r) {
        DebugLog.log("" + r);
        // A server with no follows answers null; stored as "" (synced, none followed), since a null
        // would remove the key and send every later look-up, and the follow just paid, to the server.
        SpUtil.putString("task_attention_completed", r == null ? "" : r);
        listener.onResult(fragment.splitAccounts(r), null);
    }

    @Override
    public void onFailure(int error, String message) {
        DebugLog.log("" + message);
        listener.onResult(null, message);
    }
}
