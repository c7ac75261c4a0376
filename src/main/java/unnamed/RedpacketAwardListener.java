package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The timed red packet dialog's claim button: closes the dialog and claims the packet's coins.
 */
public class RedpacketAwardListener extends AwardCoinDarkDialog.ConfirmListener {
    public final TaskFragment fragment;
    public final int coinCount;

    public RedpacketAwardListener(TaskFragment fragment, int coinCount) {
        this.fragment = fragment;
        this.coinCount = coinCount;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        TaskFragment.requestRedpacketAward(fragment, coinCount);
    }
}
