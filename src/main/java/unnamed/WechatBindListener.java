/*
 * Success refreshes the task list, errors show their message as a toast, and cancel and token are
 * ignored.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

/**
 * The task list's WeChat binding: a bound account makes the WeChat task claimable.
 */
public class WechatBindListener implements WeChatLoginHelper.LoginCallback {
    public final TaskListFragment fragment;

    public WechatBindListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        // getView() is null before the fragment's view is created and after it is destroyed, so a
        // late answer does not refresh a screen that is gone.
        if (fragment.getView() != null) {
            fragment.refreshTasks();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onTokenReceived(String token) {
    }
}
