/*
 * Once the coin is collected, dismisses the news coin dialog and then tells NewsCoinDialog that it
 * was dismissed.
 */
package unnamed;

import com.melrilin.punch.news.view.NewsCoinDialog;

public class NewsCoinDialogCallback extends RewardVideoHelper.CoinDialogListener {
    public final NewsCoinDialog dialog;

    public NewsCoinDialogCallback(NewsCoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCoinCollected() {
        dialog.dismiss();
        NewsCoinDialog.notifyDismissed(dialog);
    }
}
