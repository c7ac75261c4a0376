/*
 * Handles the server's answer to doubling a broken egg's coins: success tracks the event and opens
 * the award dialog, and the dialog's dismissal routes back to the egg list.
 */
package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.BreakEggActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The egg's coins doubled: the extra coins are shown, then back to the egg list.
 */
public class DoubleAwardTaskCallback extends ApiCallback<CoinResponse> {
    public final BreakEggActivity activity;

    public DoubleAwardTaskCallback(BreakEggActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CoinResponse result) {
        AnalyticsManager.getInstance().trackEventName("golden_egg_double");
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // coinDelta is the extra amount the server granted, filled into the %d.
        dialog.showMessage("恭喜获得 %d 金币", result.data.coinDelta);
        dialog.setAdId(AdIdHolder.adSource.getDialogAdId());
        dialog.setOnDismissListener(d -> BreakEggActivity.goBackToEggListFor(activity));
        dialog.show(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failure only shows a toast and leaves the page open.
        ToastUtil.show("翻倍失败：" + msg);
    }
}
