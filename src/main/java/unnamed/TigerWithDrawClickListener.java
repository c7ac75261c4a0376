/*
 * Debounced click handler for TigerWithDrawActivity that hands each click the base class lets
 * through to onViewClicked with the clicked view, so one activity method can serve the bound
 * views.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity_ViewBinding;

public class TigerWithDrawClickListener extends DebouncingOnClickListener {
    public final TigerWithDrawActivity_ViewBinding binding;
    public final TigerWithDrawActivity activity;

    public TigerWithDrawClickListener(TigerWithDrawActivity_ViewBinding binding,
            TigerWithDrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
