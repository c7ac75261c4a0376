package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

/**
 * A paid Douyin follow: the account is recorded as followed and the row moves on to the next one.
 */
public class DouyinAwardListener extends TaskListAwardListener {

    public DouyinAwardListener(TaskListFragment fragment) {
        super(fragment, null);
    }

    @Override
    public void onAwarded(AwardResult result) {
        fragment.reportAttention(fragment.douyinItem);
        if (fragment.getView() != null) {
            fragment.stopBlink(fragment.newUserDouyinTv);
            fragment.loadDouyinConfig();
        }
    }
}
