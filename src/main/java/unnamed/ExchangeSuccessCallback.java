/*
 * Applies an edit of the delivery details once the server accepts it. The spinner closes, and the
 * dialog's record takes the new receiver, phone, address and form JSON before the submit listener
 * receives it. No balance update or second request happens here. On failure the record is left
 * untouched and the message is toasted.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableExchangeSubmitDialog;

/**
 * 修改收货信息的结果: 记录换成新的收货信息并交给页面
 */
public class ExchangeSuccessCallback extends ApiCallback<ResponseUtil> {
    public final TurntableExchangeSubmitDialog dialog;
    public final String receiver;
    public final String phone;
    public final String address;
    public final String form;

    public ExchangeSuccessCallback(TurntableExchangeSubmitDialog dialog, String receiver, String phone, String address, String form) {
        this.dialog = dialog;
        this.receiver = receiver;
        this.phone = phone;
        this.address = address;
        this.form = form;
    }

    @Override
    public void onSuccess(ResponseUtil response) {
        dialog.dismissLoading();
        ExchangeModels.ExchangeRecord record = dialog.exchangeRecord;
        record.receiverName = receiver;
        record.phone = phone;
        record.address = address;
        record.formJson = form;
        dialog.submitListener.onSubmit(dialog, dialog.awards, record);
    }

    @Override
    public void onFailure(int code, String msg) {
        dialog.dismissLoading();
        ToastUtil.show(msg);
    }
}
