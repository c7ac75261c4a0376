/*
 * Debounced click listener attached by SettingActivity's view binding; it passes the clicked view
 * to SettingActivity.onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.SettingActivity;
import com.melrilin.punch.app.activity.SettingActivity_ViewBinding;

public class UserClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public UserClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops repeat taps that arrive before its next reset, so only
        // one call goes through.
        activity.onViewClicked(view);
    }
}
