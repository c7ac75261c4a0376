/*
 * Debounced click listener: DebouncingOnClickListener drops rapid repeat clicks, and each click it
 * accepts reaches doClick, which passes the clicked view to the activity's viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity;
import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity_ViewBinding;

public class NewYearClickListener extends DebouncingOnClickListener {
    public final NewYearActivity_ViewBinding binding;

    public final NewYearActivity activity;

    public NewYearClickListener(NewYearActivity_ViewBinding binding, NewYearActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
