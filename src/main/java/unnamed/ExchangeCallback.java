/*
 * Handles the server reply to a turntable exchange request. On success it saves a local exchange
 * record with the returned award id, sets the server id on it and continues the exchange. On
 * failure it hides the loading state and shows a toast.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableExchangeActivity;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;

public class ExchangeCallback extends ApiCallback<ApiResponse> {

    public final TurntableExchangeActivity activity;
    public final CloudAwards awards;
    public final String rewardKey;
    public final ExchangeResult exchangeHelper;

    public ExchangeCallback(TurntableExchangeActivity activity, CloudAwards awards, String rewardKey, ExchangeResult exchangeHelper) {
        this.activity = activity;
        this.awards = awards;
        this.rewardKey = rewardKey;
        this.exchangeHelper = exchangeHelper;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ExchangeModels.ExchangeRecord savedRecord = TurntableExchangeActivity.callSaveExchangeRecord(activity, awards, awards.name, awards.name, awards.name, rewardKey, response.data.awardId);
        // The record is built before the server id is applied, so the id is set here, before
        // callDoExchange receives the record.
        savedRecord.id = response.data.id;
        TurntableExchangeActivity.callDoExchange(activity, awards, savedRecord, exchangeHelper);
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.dismissLoading();
        // Codes -72 and -68 show a fixed message instead of the server's text.
        if (code == -72 || code == -68) {
            ToastUtil.show("活动太火爆了,奖品已经兑换完了~");
        } else {
            ToastUtil.show(msg);
        }
    }
}
