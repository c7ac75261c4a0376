package unnamed;

import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;

/**
 * "No thanks" on the exit guide of the egg list: the guide closes and the list exits.
 */
public class ExitGuideListener implements ActExitGuideDialog.OnNoThanksListener {
    public final BreakEggsActivity activity;

    public ExitGuideListener(BreakEggsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoThanks(ActExitGuideDialog guideDialog) {
        guideDialog.dismiss();
        activity.exit(true);
    }
}
