/*
 * Closes EggDetailActivity when the egg-result flow exits, running the base onExit first and then
 * finishing the activity.
 */
package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;

public final class EggDetailCloser extends AdHelper.EggResultListener {
    public final EggDetailActivity activity;

    public EggDetailCloser(EggDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        super.onExit();
        this.activity.finish();
    }
}
