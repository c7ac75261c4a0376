/*
 * A Butter Knife debounced click listener for the friend list's bound view. Each accepted click
 * goes to the activity's onViewClicked, while rapid repeat clicks are dropped by the base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.FriendListActivity;
import com.melrilin.punch.app.activity.FriendListActivity_ViewBinding;

public class FriendListBackClickListener extends DebouncingOnClickListener {
    public final FriendListActivity_ViewBinding binding;
    public final FriendListActivity activity;

    public FriendListBackClickListener(FriendListActivity_ViewBinding binding, FriendListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
