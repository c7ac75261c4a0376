package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;

/**
 * The sign-in doubling video: once it has paid out, today's sign-in is doubled.
 */
public class VideoAdCallback extends RewardVideoHelper.VideoListener {
    public final TaskFragment fragment;

    public VideoAdCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewarded() {
        TaskFragment.requestSignInDouble(fragment);
    }
}
