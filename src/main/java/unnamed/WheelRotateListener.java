/*
 * When the daily wheel stops, the activity's reward dispatch runs; the position and type passed in
 * are not used here.
 */
package unnamed;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableWheelSurfView;

/**
 * The daily wheel stopped: the spin's reward is handed out.
 */
public class WheelRotateListener implements DailyTurntableWheelSurfView.RotateListener {
    public final DailyTurntableActivity activity;

    public WheelRotateListener(DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rotateEnd(int position, int type) {
        DailyTurntableActivity.runDispatchReward(activity);
    }
}
