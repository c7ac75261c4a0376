package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;

/**
 * The egg's coins are paid: the award dialog shows them, with the award's id for doubling.
 */
public class EggAwardTaskCallback extends ApiCallback<AwardResult> {
    public final EggDetailActivity activity;
    public final int coins;

    public EggAwardTaskCallback(EggDetailActivity activity, int coins) {
        this.activity = activity;
        this.coins = coins;
    }

    @Override
    public void onSuccess(AwardResult result) {
        EggDetailActivity.showAwardDialogFor(activity, coins, result.data.award.id);
    }

    @Override
    public void onFailure(int error, String message) {
        ToastUtil.show(message + "  " + error);
    }
}
