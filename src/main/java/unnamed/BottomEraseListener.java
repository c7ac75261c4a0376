package unnamed;

import android.view.View;

import com.melrilin.punch.app.activity.ScratchCardActivity;
import com.melrilin.punch.app.view.ScratchView;

/**
 * The prize half of the card: the reward follows when both halves are done.
 */
public class BottomEraseListener implements ScratchView.EraseStatusListener {
    public final ScratchCardActivity activity;

    public BottomEraseListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onComplete(View view) {
        activity.bottomScratched = true;
        if (activity.topScratched) {
            ScratchCardActivity.callShowRewardDialog(activity);
        }
    }
}
