package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * A claimed task-list award. With a new-user flag key the task is marked claimed (2) and the
 * new-user rows are redrawn; then the coins are shown, with a double button where the task has one.
 * Codes -7 and -8 (already claimed) mark the task claimed too.
 */
public class TaskListAwardListener extends ApiCallback<AwardResult> {
    public final TaskListFragment fragment;
    public final String flagKey;

    public TaskListAwardListener(TaskListFragment fragment, String flagKey) {
        this.fragment = fragment;
        this.flagKey = flagKey;
    }

    @Override
    public void onSuccess(AwardResult result) {
        markClaimed();
        onAwarded(result);
        if (fragment.getActivity() == null) {
            return;
        }
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setTitleText("恭喜获得 %d 金币", result.data.award.coins);
        dialog.setDialogAdUnit(AdUnits.INSTANCE.getDialogAdUnit());
        addDoubleButton(dialog, result);
        dialog.setCloseAdUnit(AdUnits.INSTANCE.getCloseAdUnit());
        dialog.showIn(fragment.getActivity());
    }

    public final void markClaimed() {
        if (flagKey != null) {
            SpUtil.putInt(flagKey, 2);
            if (fragment.getView() != null) {
                fragment.refreshNewUserTasks();
            }
        }
    }

    public void onAwarded(AwardResult result) {
    }

    public void addDoubleButton(AwardCoinDarkDialog dialog, AwardResult result) {
    }

    public final void setDoubleListener(AwardCoinDarkDialog dialog, AwardCoinDarkDialog.Callback listener) {
        dialog.setVideoButton(AdUnits.INSTANCE.getVideoAdUnit(), "金币翻倍");
        dialog.setButtonTag("x2", true);
        dialog.setListener(listener);
    }

    @Override
    public void onFailure(int code, String message) {
        if (code == -7 || code == -8) {
            markClaimed();
        }
        ToastUtil.show(message);
    }
}
