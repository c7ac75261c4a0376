/*
 * Debounced click handler that forwards a click on the About screen's back view to
 * AboutActivity.onBackIvClicked; DebouncingOnClickListener drops repeat clicks that arrive before
 * it re-enables, so they never reach doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.AboutActivity;
import com.melrilin.punch.app.activity.AboutActivity_ViewBinding;

public class AboutBackListener extends DebouncingOnClickListener {
    public final AboutActivity_ViewBinding binding;
    public final AboutActivity activity;

    public AboutBackListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackIvClicked();
    }
}
