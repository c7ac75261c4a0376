/*
 * Handles the reply to a prize exchange submission for TurntableExchangeSubmitDialog. On success
 * it builds an ExchangeRecord on the dialog from the response id, the dialog's award and form, and
 * the three strings captured at construction, then calls back into the dialog. On failure it hides
 * the loading state and shows a toast.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableExchangeSubmitDialog;

public class ExchangeSubmitCallback extends ApiCallback<ApiResponse> {
    public final TurntableExchangeSubmitDialog dialog;

    public final String first;

    public final String second;

    public final String third;

    public ExchangeSubmitCallback(TurntableExchangeSubmitDialog dialog, String address, String phone, String receiver) {
        this.dialog = dialog;
        this.first = address;
        this.second = phone;
        this.third = receiver;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The record is stored on the dialog before submitExchange runs, so it is already in place
        // during that call.
        this.dialog.exchangeRecord = new ExchangeModels.ExchangeRecord();
        this.dialog.exchangeRecord.id = response.data.id;
        this.dialog.exchangeRecord.awardName = this.dialog.awards.name;
        this.dialog.exchangeRecord.awardId = this.dialog.awards.id;
        this.dialog.exchangeRecord.formJson = JsonUtil.toJson(this.dialog.exchangeForm);
        this.dialog.exchangeRecord.first = this.first;
        this.dialog.exchangeRecord.second = this.second;
        this.dialog.exchangeRecord.third = this.third;

        // Arguments are passed as third, second, first, which is receiver, phone, address as the
        // constructor names them.
        this.dialog.submitExchange(this.dialog.exchangeRecord.third, this.dialog.exchangeRecord.second, this.dialog.exchangeRecord.first);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.dialog.dismissLoading();
        // Codes -72 and -68 both show one fixed message instead of the server's msg.
        if (code == -72 || code == -68) {
            ToastUtil.show("活动太火爆了,奖品已经被兑换完了");
        } else {
            ToastUtil.show(msg);
        }
    }
}
