/*
 * A debounced listener for the check-in page. Clicks that come in quick succession are dropped.
 * Each click that gets through goes, with its view, to PunchActivity's viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.activity.PunchActivity_ViewBinding;

/**
 * The check-in page's back button: hands the click to the page's viewClick.
 */
public class PunchBackClickListener extends DebouncingOnClickListener {
    public final PunchActivity_ViewBinding binding;
    public final PunchActivity activity;

    public PunchBackClickListener(PunchActivity_ViewBinding binding, PunchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on as it is, for viewClick to act on.
        activity.viewClick(view);
    }
}
