package unnamed;

import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The punch award dialog's x2 button: the dialog closes without the final-reward check, and the
 * award is doubled.
 */
public class PunchAwardDialogListener extends AwardCoinDarkDialog.ConfirmListener {
    public final PunchActivity activity;
    public final AwardResult award;

    public PunchAwardDialogListener(PunchActivity activity, AwardResult award) {
        this.activity = activity;
        this.award = award;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        activity.dismissHandled = true;
        dialog.dismiss();
        activity.requestCoinDouble(award.data.award.id);
    }
}
