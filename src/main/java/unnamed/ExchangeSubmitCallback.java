package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableExchangeSubmitDialog;

/**
 * On success, builds a fresh exchange record on the dialog and then submits it. The record holds
 * the response id, the dialog's award and form, and the three strings.
 */
public class ExchangeSubmitCallback extends ResultCallback2<ApiResponse> {
    public final TurntableExchangeSubmitDialog dialog;

    public final String first;

    public final String second;

    public final String third;

    public ExchangeSubmitCallback(TurntableExchangeSubmitDialog paramTurntableExchangeSubmitDialog, String paramString1, String paramString2, String paramString3) {
        this.dialog = paramTurntableExchangeSubmitDialog;
        this.first = paramString1;
        this.second = paramString2;
        this.third = paramString3;
    }

    @Override
    public void onSuccess(ApiResponse paramApiResponse) {
        // The new record replaces any earlier one before its fields are filled. Every getter call
        // below reads this new record.
        TurntableExchangeSubmitDialog.setExchangeRecord(this.dialog, new ExchangeModels.ExchangeRecord());
        (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).id = paramApiResponse.data.id;
        (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).awardName = (TurntableExchangeSubmitDialog.getAwards(this.dialog)).name;
        (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).awardId = (TurntableExchangeSubmitDialog.getAwards(this.dialog)).id;
        (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).formJson = JsonUtil.toJson(TurntableExchangeSubmitDialog.getExchangeForm(this.dialog));
        (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).first = this.first;
        (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).second = this.second;
        (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).third = this.third;

        // The three strings are passed in reverse order: third, second, first.
        TurntableExchangeSubmitDialog.submitExchangeFor(this.dialog, (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).third, (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).second, (TurntableExchangeSubmitDialog.getExchangeRecord(this.dialog)).first);
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
        // Loading is dismissed on every failure, before any toast.
        this.dialog.dismissLoading();
        // Codes -72 and -68 show a fixed prize-exhausted message instead of the server text.
        if (paramInt == -72 || paramInt == -68) {
            ToastUtil.show("活动太火爆了,奖品已经被兑换完了");
        } else {
            ToastUtil.show(paramString);
        }
    }
}
