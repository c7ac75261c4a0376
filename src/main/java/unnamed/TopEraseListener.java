package unnamed;

import android.view.View;

import com.melrilin.punch.app.activity.ScratchCardActivity;
import com.melrilin.punch.app.view.ScratchView;

/**
 * The symbols' half of the card: once scratched, the winning cells light up; the reward follows
 * when both halves are done.
 */
public class TopEraseListener implements ScratchView.EraseStatusListener {
    public final ScratchCardActivity activity;

    public TopEraseListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onComplete(View view) {
        activity.topScratched = true;
        activity.handIconIv.setVisibility(View.GONE);
        ScratchCardActivity.getLightAdapter(activity).setLightPositions(activity.winPosition);
        if (activity.bottomScratched) {
            ScratchCardActivity.callShowRewardDialog(activity);
        }
    }
}
