/*
 * Debounced click handler that hands the clicked view to TigerWithDrawActivity.onViewClicked, so
 * the activity branches on the view. ButterKnife's DebouncingOnClickListener filters rapid repeat
 * clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity_ViewBinding;

public class TigerWithDrawClickListener2 extends DebouncingOnClickListener {
    public final TigerWithDrawActivity activity;
    public final TigerWithDrawActivity_ViewBinding binding;

    public TigerWithDrawClickListener2(TigerWithDrawActivity_ViewBinding tigerWithDrawActivity_viewBinding, TigerWithDrawActivity tigerWithDrawActivity) {
        this.binding = tigerWithDrawActivity_viewBinding;
        this.activity = tigerWithDrawActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
