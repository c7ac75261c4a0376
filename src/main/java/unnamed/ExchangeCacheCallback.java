/*
 * Passes the current period's exchange records to the exchange page's listener. Success gives the
 * records with a null message; failure gives a null list with the server's message. The listener
 * should check the message before using the list.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableExchangeActivity;

/**
 * 本期兑奖记录的请求结果, 交给兑换页面
 */
public class ExchangeCacheCallback extends ApiCallback<PeriodDetailResult> {
    public final TurntableExchangeActivity activity;
    public final TurntableExchangeActivity.ExchangeCallback listener;

    public ExchangeCacheCallback(TurntableExchangeActivity activity, TurntableExchangeActivity.ExchangeCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(PeriodDetailResult result) {
        listener.onLoaded(result.records, null);
    }

    @Override
    public void onFailure(int code, String msg) {
        listener.onLoaded(null, msg);
    }
}
