/*
 * Handles the answer to doubling a turntable award. Success shows a coin dialog over the turntable
 * activity, and failure shows a toast with the server message after a fixed prefix.
 */
package unnamed;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * A spin's coins doubled: the extra coins are shown.
 */
public class TaskCoinCallback extends ApiCallback<CoinResponse> {
    public final DailyTurntableActivity activity;
    public final int multiple;

    public TaskCoinCallback(DailyTurntableActivity activity, int multiple) {
        this.activity = activity;
        this.multiple = multiple;
    }

    @Override
    public void onSuccess(CoinResponse result) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // The amount shown is the answer's coinDelta, not a value computed from multiple.
        dialog.showMessage("恭喜获得 %d 金币", result.data.coinDelta);
        dialog.setAdId(AdUnits.source.getCoinAdId());
        dialog.show(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show("翻倍失败：" + msg);
    }
}
