package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

/**
 * The daily watch-video task: once the video has paid out, its coins are claimed for that count.
 */
public class WatchVideoAdListener extends RewardVideoHelper.VideoListener {
    public final TaskListFragment fragment;
    public final int times;

    public WatchVideoAdListener(TaskListFragment fragment, int times) {
        this.fragment = fragment;
        this.times = times;
    }

    @Override
    public void onRewarded() {
        fragment.requestVideoAward(times);
    }
}
