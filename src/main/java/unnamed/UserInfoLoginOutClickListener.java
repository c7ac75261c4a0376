/*
 * Debounced click listener attached by UserInfoActivity's view binding; each accepted tap calls
 * onLoginOutClicked without passing the view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.UserInfoActivity;
import com.melrilin.punch.app.activity.UserInfoActivity_ViewBinding;

public class UserInfoLoginOutClickListener extends DebouncingOnClickListener {
    public final UserInfoActivity_ViewBinding binding;
    public final UserInfoActivity activity;

    public UserInfoLoginOutClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener keeps a double tap from calling onLoginOutClicked twice in a
        // row.
        activity.onLoginOutClicked();
    }
}
