package unnamed;

import android.content.DialogInterface;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;

/**
 * The doubled-award dialog closed: the egg page shows its closing ad and finishes.
 */
public class DismissListener implements DialogInterface.OnDismissListener {
    public final EggDoubleCallback callback;

    public DismissListener(EggDoubleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EggDetailActivity.showAdAndFinishFor(callback.activity);
    }
}
