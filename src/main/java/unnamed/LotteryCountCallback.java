/*
 * Handles the reply to spending coins on extra turntable draws. Both outcomes report the lottery
 * event, refresh the activity count, clear coinRequesting so another request can start, and
 * dismiss the dialog.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableGetLotteryCountDialog;

public class LotteryCountCallback extends ApiCallback<AwardResult> {
    public final TurntableGetLotteryCountDialog dialog;
    public final int count;

    public LotteryCountCallback(TurntableGetLotteryCountDialog dialog, int count) {
        this.dialog = dialog;
        this.count = count;
    }

    @Override
    public void onSuccess(AwardResult response) {
        dialog.reportLotteryEvent(false, true);
        dialog.refreshActivityCount();
        dialog.coinRequesting = false;
        // Deducts count coins locally: a count of 100 records changeCoins(-100, ...) tagged with
        // the lottery event name built from the entity id.
        CoinManager.getInstance().changeCoins(-count, TurntableEventNames.increaseSchoolLotteryEvent(
                dialog.entity.id), "活动增加抽奖机会");
        AwardResult.AwardData data = response.data;
        // Server-reported coin and cash balances then overwrite the user's stored figures.
        UserManager.updateBalance(data.coinBalance, data.cashBalance);
        if (dialog.listener != null) {
            dialog.listener.onSpendCoin();
        }
        dialog.dismiss();
    }

    @Override
    public void onFailure(int code, String message) {
        dialog.reportLotteryEvent(false, false);
        dialog.refreshActivityCount();
        dialog.coinRequesting = false;
        dialog.dismiss();
        // The failure code is appended to the toast text, so code 500 shows the message ending in
        // 500.
        ToastUtil.show("获取抽奖机会失败" + code);
    }

}
