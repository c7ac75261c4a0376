package unnamed;

import android.view.ViewTreeObserver;

import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity;
import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;

/**
 * Once the lantern screen's winner list is laid out, its lines are loaded (once).
 */
public class WinnerListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NewYearActivity activity;

    public WinnerListLayoutListener(NewYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.winnerListRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        NewYearHelper.getInstance().loadWinnerRecords(activity);
    }
}
