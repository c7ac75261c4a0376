/*
 * Nothing here stops the loop: each run scrolls, then posts the next run on the list view itself.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;

/**
 * 幸运用户列表的自动滚动: 每次滚动一屏宽度(存放在 lotteryTimes 中), 然后再次投递自己
 */
public class ScrollRunnable implements Runnable {
    public final TurntableActivity activity;

    public ScrollRunnable(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.luckyUserScroll.smoothScrollBy(TurntableActivity.getLotteryTimes(activity), 0);
        // Posting on the view ties the repeat to the view's message queue, 2200 ms per step.
        activity.luckyUserScroll.postDelayed(this, 2200);
    }
}
