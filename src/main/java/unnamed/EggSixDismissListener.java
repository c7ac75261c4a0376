package unnamed;

import android.content.DialogInterface;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;

/**
 * The six-box bonus closed: the page shows its closing ad and finishes.
 */
public class EggSixDismissListener implements DialogInterface.OnDismissListener {
    public final EggDetailActivity activity;

    public EggSixDismissListener(EggDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EggDetailActivity.showAdAndFinishFor(activity);
    }
}
