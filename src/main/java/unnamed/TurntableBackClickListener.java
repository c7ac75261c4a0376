/*
 * Forwards a click on the turntable page's back icon to the activity's onViewClicked. That method
 * takes no argument, so the view is not passed on. The debouncing base class drops repeat clicks
 * until it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity_ViewBinding;

/**
 * The back icon of the turntable page: forwards to onViewClicked.
 */
public class TurntableBackClickListener extends DebouncingOnClickListener {
    public final TurntableActivity_ViewBinding binding;
    public final TurntableActivity target;

    public TurntableBackClickListener(TurntableActivity_ViewBinding binding, TurntableActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
