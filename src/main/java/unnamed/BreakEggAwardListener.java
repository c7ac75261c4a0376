/*
 * Confirm handler for the egg award dialog. After the base confirm behavior, it flags the
 * activity's award as claimed, dismisses the dialog and asks BreakEggActivity to award double
 * coins for the stored egg id.
 */
package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.BreakEggActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class BreakEggAwardListener extends AwardCoinDarkDialog.OnConfirmListener {
	public final BreakEggActivity activity;
	public final String eggId;

	public BreakEggAwardListener(BreakEggActivity activity, String eggId) {
		this.activity = activity;
		this.eggId = eggId;
	}

	@Override
	public void onConfirm(AwardCoinDarkDialog dialog) {
		super.onConfirm(dialog);
		this.activity.awardClaimed = true;
		dialog.dismiss();
		BreakEggActivity.awardDoubleCoinsFor(this.activity, this.eggId);
	}
}
