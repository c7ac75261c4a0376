/*
 * Both outcomes end on the exit ad; a refusal shows the server's message first, so the page leaves
 * whether or not the doubling went through.
 */
package unnamed;

import com.melrilin.punch.app.activity.ScratchCardActivity;

/**
 * A doubled scratch award: the page leaves through the exit ad.
 */
public class DoubleRewardCallback extends ApiCallback<CoinResponse> {
    public final ScratchCardActivity activity;

    public DoubleRewardCallback(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CoinResponse result) {
        ScratchCardActivity.callShowExitAd(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
        ScratchCardActivity.callShowExitAd(activity);
    }
}
