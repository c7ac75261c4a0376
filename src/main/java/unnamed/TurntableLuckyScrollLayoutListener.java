/*
 * Waits for the first global layout of the activity's luckyUserScroll view, then removes itself so
 * it fires once, and passes the now-measured width to TurntableActivity.setLotteryTimes.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;

public class TurntableLuckyScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final TurntableActivity activity;

	public TurntableLuckyScrollLayoutListener(TurntableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		this.activity.luckyUserScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		TurntableActivity.setLotteryTimes(this.activity, this.activity.luckyUserScroll.getWidth());
	}
}
