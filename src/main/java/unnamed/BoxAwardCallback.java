/*
 * Pays out one box of the daily turntable. On success, it locks the dialog against further
 * rewards, hides the box at boxIndex, and lowers the remaining count. It then shows a coin dialog
 * with the coin ad unit on the dialog's owner activity. On failure, it toasts the server message.
 */
package unnamed;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * A box of the daily turntable paid: the coins are shown, the box is spent, and the dialog pays no
 * more boxes.
 */
public class BoxAwardCallback extends ApiCallback<AwardResult> {
    public final DailyTurntableBoxCoinDialog dialog;
    public final int boxIndex;
    public final int coins;

    public BoxAwardCallback(DailyTurntableBoxCoinDialog dialog, int boxIndex, int coins) {
        this.dialog = dialog;
        this.boxIndex = boxIndex;
        this.coins = coins;
    }

    @Override
    public void onSuccess(AwardResult result) {
        DailyTurntableBoxCoinDialog.setRewardLocked(dialog, true);
        DailyTurntableBoxCoinDialog.runHideBox(dialog, boxIndex);
        DailyTurntableBoxCoinDialog.runDecrementBoxes(dialog);
        // The amount shown is the coin count passed at construction, not a value read from the
        // server's result.
        AwardCoinDarkDialog award = new AwardCoinDarkDialog(DailyTurntableBoxCoinDialog.ownerActivityOf(dialog));
        award.showMessage("恭喜获得 %d 金币", coins);
        award.setAdId(AdUnits.source.getCoinAdId());
        award.show(DailyTurntableBoxCoinDialog.ownerActivityOf(dialog));
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }
}
