/*
 * Completes an exchange after the task has charged coins and paid the award. The spinner closes,
 * the balance updates, and the result is marked successful and serialized. The page then saves a
 * record from the passed record's receiver, phone, address and period. The saved record, not the
 * passed one, supplies the id and details sent as delivery info. Finally the buttons refresh, the
 * win is reported and a success toast shows.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableExchangeActivity;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;

/**
 * 兑奖任务(扣金币、发奖励)的结果: 成功后标记兑换成功并保存记录, 刷新按钮, 上报中奖
 */
public class ExchangeTaskCallback extends ApiCallback<AwardResult> {
    public final TurntableExchangeActivity activity;
    public final CloudAwards awards;
    public final ExchangeResult result;
    public final ExchangeModels.ExchangeRecord record;

    public ExchangeTaskCallback(TurntableExchangeActivity activity, CloudAwards awards, ExchangeResult result, ExchangeModels.ExchangeRecord record) {
        this.activity = activity;
        this.awards = awards;
        this.result = result;
        this.record = record;
    }

    @Override
    public void onSuccess(AwardResult response) {
        activity.dismissLoading();
        UserManager.updateBalance(response.data.coinBalance, response.data.cashBalance);
        // Set before serializing so that the saved JSON and the delivery submission both carry the
        // success flag.
        result.exchangeOk = true;
        String json = JsonUtil.toJson(result);
        ExchangeModels.ExchangeRecord saved = activity.saveExchangeRecord(awards, record.receiverName, record.phone, record.address, json, record.periodId);
        ApiClient.getInstance().submitPrizeDelivery(activity, TurntableExchangeActivity.getEntity(activity).id, TurntableExchangeActivity.getEntity(activity).periodId,
                saved.id, saved.receiverName, saved.phone, saved.address, json, null);
        activity.refreshButtons();
        TurntableExchangeActivity.reportWinPrize(activity, awards.name, "活动兑换");
        ToastUtil.show("兑换成功");
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.dismissLoading();
        ToastUtil.show(msg);
    }
}
