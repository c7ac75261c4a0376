package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;

/**
 * A doubled task-list award: only its coins are shown.
 */
public class AwardTaskListener extends TaskListAwardListener {

    public AwardTaskListener(TaskListFragment fragment) {
        super(fragment, null);
    }
}
