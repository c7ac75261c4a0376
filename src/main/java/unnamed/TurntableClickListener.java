/*
 * Debounced click handler that hands the clicked view to TurntableActivity.onViewClicked, letting
 * the activity branch on which view was clicked. ButterKnife's DebouncingOnClickListener filters
 * rapid repeat clicks first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity_ViewBinding;

public class TurntableClickListener extends DebouncingOnClickListener {
    public final TurntableActivity activity;
    public final TurntableActivity_ViewBinding binding;

    public TurntableClickListener(TurntableActivity_ViewBinding turntableActivity_viewBinding, TurntableActivity turntableActivity) {
        this.binding = turntableActivity_viewBinding;
        this.activity = turntableActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
