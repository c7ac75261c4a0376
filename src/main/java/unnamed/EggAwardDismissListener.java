package unnamed;

import android.content.DialogInterface;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;

/**
 * The award dialog closed without doubling: the page shows its closing ad and finishes.
 */
public class EggAwardDismissListener implements DialogInterface.OnDismissListener {
    public final EggDetailActivity activity;

    public EggAwardDismissListener(EggDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isAwardClaimed()) {
            EggDetailActivity.showAdAndFinishFor(activity);
        }
    }
}
