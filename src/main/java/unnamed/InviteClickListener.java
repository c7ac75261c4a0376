/*
 * Debounced click handler for the friend list screen: every click calls
 * FriendListActivity.onGotoInviteClicked, whichever view was clicked. ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.FriendListActivity;
import com.melrilin.punch.app.activity.FriendListActivity_ViewBinding;

public class InviteClickListener extends DebouncingOnClickListener {
    public final FriendListActivity activity;
    public final FriendListActivity_ViewBinding binding;

    public InviteClickListener(FriendListActivity_ViewBinding friendListActivity_viewBinding, FriendListActivity friendListActivity) {
        this.binding = friendListActivity_viewBinding;
        this.activity = friendListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onGotoInviteClicked();
    }
}
