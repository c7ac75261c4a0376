/*
 * Debounced click listener for TigerWithDrawActivity: clicks that pass the debounce go to
 * onViewClicked along with the clicked view, so the activity receives the exact view that was
 * tapped. The binding is kept next to the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity_ViewBinding;

public class TigerWithDrawClickListener3 extends DebouncingOnClickListener {
    public final TigerWithDrawActivity_ViewBinding binding;

    public final TigerWithDrawActivity activity;

    public TigerWithDrawClickListener3(TigerWithDrawActivity_ViewBinding binding, TigerWithDrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
