/*
 * Built with the daily turntable page's view binding and its activity, so that a debounced click
 * reaches the activity's own handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity_ViewBinding;

/**
 * Forwards a click on the bound view to DailyTurntableActivity.viewClick.
 */
public class DailyTurntableBackClickListener extends DebouncingOnClickListener {
    public final DailyTurntableActivity_ViewBinding binding;
    public final DailyTurntableActivity target;

    public DailyTurntableBackClickListener(DailyTurntableActivity_ViewBinding binding, DailyTurntableActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so viewClick can tell which control fired;
        // DebouncingOnClickListener has already dropped a second tap that lands before the main
        // thread's next task.
        target.viewClick(view);
    }
}
