/*
 * On success, shows a dark coin dialog titled with coinDelta from the answer and carrying the
 * dialog ad unit; on failure, toasts the message.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * A doubled task-list award: only its extra coins are shown.
 */
public class AwardTaskListener extends ApiCallback<CoinResponse> {
    public final TaskListFragment fragment;

    public AwardTaskListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinResponse result) {
        // Returns silently once the fragment is detached, since the dialog needs both its context
        // and its activity.
        if (fragment.getActivity() == null) {
            return;
        }
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setTitleText("恭喜获得 %d 金币", result.data.coinDelta);
        dialog.setDialogAdUnit(AdUnits.INSTANCE.getDialogAdUnit());
        dialog.showIn(fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show(message);
    }
}
