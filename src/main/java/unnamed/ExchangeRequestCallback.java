/*
 * Finishes the delivery-details step after the exchange task succeeds. The spinner closes and the
 * local balance takes the server's figures. The form is marked exchanged and stored in the record
 * with the receiver, phone and address. These details go to the server, and the dialog's listener
 * gets the record. On failure only the spinner closes and the message is toasted.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableExchangeSubmitDialog;

/**
 * 提交收货信息后的兑奖任务结果: 成功后记录标记为兑换成功并交给页面
 */
public class ExchangeRequestCallback extends ApiCallback<AwardResult> {
    public final TurntableExchangeSubmitDialog dialog;
    public final String receiver;
    public final String phone;
    public final String address;

    public ExchangeRequestCallback(TurntableExchangeSubmitDialog dialog, String receiver, String phone, String address) {
        this.dialog = dialog;
        this.receiver = receiver;
        this.phone = phone;
        this.address = address;
    }

    @Override
    public void onSuccess(AwardResult response) {
        dialog.dismissLoading();
        UserManager.updateBalance(response.data.coinBalance, response.data.cashBalance);
        dialog.exchangeForm.exchangeOk = true;
        ExchangeModels.ExchangeRecord record = dialog.exchangeRecord;
        record.receiverName = receiver;
        record.phone = phone;
        record.address = address;
        // Serialized after exchangeOk is set, so the stored result JSON shows the exchange as
        // done.
        record.resultJson = JsonUtil.toJson(dialog.exchangeForm);
        ApiClient.getInstance().submitPrizeDelivery(dialog.getContext(), dialog.activityEntity.id, dialog.activityEntity.periodId,
                record.id, receiver, phone, address, record.resultJson, null);
        dialog.submitListener.onSubmit(dialog, dialog.awards, record);
    }

    @Override
    public void onFailure(int code, String msg) {
        dialog.dismissLoading();
        ToastUtil.show(msg);
    }
}
