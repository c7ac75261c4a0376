/*
 * On success, shows the bubble award dialog with the coin count given at construction rather than
 * the amount in the server's result; on failure, toasts the server message.
 */
package unnamed;

import com.melrilin.punch.app.acts.bubble.BubbleActivity;

/**
 * A bubble level's coins paid: the award dialog shows them.
 */
public class AwardCoinListener extends ApiCallback<AwardResult> {
    public final BubbleActivity activity;
    public final int coins;

    public AwardCoinListener(BubbleActivity activity, int coins) {
        this.activity = activity;
        this.coins = coins;
    }

    @Override
    public void onSuccess(AwardResult result) {
        BubbleActivity.accessShowAwardCoinDialog(activity, coins);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }
}
