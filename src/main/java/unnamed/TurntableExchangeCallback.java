/*
 * Handles the turntable exchange reply for one award, showing a toast on failure or refusal and
 * otherwise asking the activity to refresh that award.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntableold.activitys.TurntableExchangeActivity;

public class TurntableExchangeCallback extends ApiCallback<ExchangeResponse> {

    public final TurntableExchangeActivity activity;
    public final AwardBundle award;

    public TurntableExchangeCallback(TurntableExchangeActivity activity, AwardBundle award) {
        this.activity = activity;
        this.award = award;
    }

    @Override
    public void onSuccess(ExchangeResponse response) {
        // Non-empty items with exchangeCount 0 leads to refreshAward; a count above 0 shows the
        // already-exchanged toast; empty items shows the insufficient-coins toast.
        if (response.data.items.size() > 0) {
            if (award.exchangeCount > 0) {
                ToastUtil.show("您已经兑换过该奖品,无法重复兑换");
                return;
            }
            TurntableExchangeActivity.refreshAward(activity, award);
        } else {
            ToastUtil.show("您的金币余额不足无法兑换奖励");
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show(message);
    }
}
