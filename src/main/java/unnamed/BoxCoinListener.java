/*
 * Clears the activity's isSpinning flag whenever the box dialog reports its remaining boxes,
 * whatever the count, so the wheel can be spun again.
 */
package unnamed;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog;

/**
 * The box dialog closed: the wheel may spin again.
 */
public class BoxCoinListener implements DailyTurntableBoxCoinDialog.OnCoinListener {
    public final DailyTurntableActivity activity;

    public BoxCoinListener(DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemainingBoxes(int remainingBoxes) {
        activity.isSpinning = false;
    }
}
