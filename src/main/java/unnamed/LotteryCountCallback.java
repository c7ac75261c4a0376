package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableGetLotteryCountDialog;

/**
 * Completes a request that buys extra lottery chances. count is the number of coins spent.
 */
public class LotteryCountCallback extends ResultCallback2<AwardResult> {
    public final TurntableGetLotteryCountDialog dialog;
    public final int count;

    public LotteryCountCallback(TurntableGetLotteryCountDialog dialog, int count) {
        this.dialog = dialog;
        this.count = count;
    }

    @Override
    public void onSuccess(AwardResult response) {
        TurntableGetLotteryCountDialog.reportCostFor(dialog, false, true);
        TurntableGetLotteryCountDialog.refreshActivityFor(dialog);
        TurntableGetLotteryCountDialog.setCoinRequesting(dialog, false);
        // Deducts count coins locally, so a count of 100 changes coins by -100. The server
        // balances applied next set the final values.
        CoinManager.getInstance().changeCoins(-count, TurntableEventNames.increaseSchoolLotteryEvent(
                TurntableGetLotteryCountDialog.getEntity(dialog).id), "活动增加抽奖机会");
        AwardResult.AwardData data = response.data;
        // Expects response.data to be non-null.
        UserManager.updateBalance(data.coinBalance, data.cashBalance);
        if (TurntableGetLotteryCountDialog.getListener(dialog) != null) {
            TurntableGetLotteryCountDialog.getListener(dialog).onSuccess();
        }
        dialog.dismiss();
    }

    @Override
    public void onFailure(int code, String message) {
        TurntableGetLotteryCountDialog.reportCostFor(dialog, false, false);
        TurntableGetLotteryCountDialog.refreshActivityFor(dialog);
        TurntableGetLotteryCountDialog.setCoinRequesting(dialog, false);
        // On failure the dialog is dismissed before the listener runs, while on success the
        // listener runs first.
        dialog.dismiss();
        if (TurntableGetLotteryCountDialog.getListener(dialog) != null) {
            TurntableGetLotteryCountDialog.getListener(dialog).onFailure();
        }
        ToastUtil.show("获取抽奖机会失败" + code);
    }

}
