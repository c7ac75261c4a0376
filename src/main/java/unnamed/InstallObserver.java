package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.melrilin.punch.app.fragment.TaskListFragment;

/**
 * Redraws the try-an-app row when the installed-apps provider reports a change.
 */
public class InstallObserver extends ContentObserver {
    public final TaskListFragment fragment;

    public InstallObserver(TaskListFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        fragment.refreshWanmie();
    }
}
