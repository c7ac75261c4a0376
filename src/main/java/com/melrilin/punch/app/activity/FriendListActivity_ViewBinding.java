/*
 * Connects FriendListActivity's layout to its fields and click handling. The constructor finds
 * each required view by id and stores it in the activity, then attaches click listeners to the
 * back and invite views. It keeps those two views so unbind can detach the listeners. unbind
 * clears the activity's view fields and the listeners, and it may run only once.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.FriendListBackClickListener;
import unnamed.InviteClickListener;
import butterknife.internal.Utils;

public class FriendListActivity_ViewBinding implements Unbinder {


    @UiThread
    public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has a different type.
        // The quoted text names the field in that error message.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.friend_list_count_tv, "field 'countTv'", TextView.class);
        target.coinTotalTv = Utils.findRequiredViewAsType(source, R.id.friend_list_coin_total_tv, "field 'coinTotalTv'", TextView.class);
        target.friendListHeadLayout = Utils.findRequiredViewAsType(source, R.id.friend_list_head_layout, "field 'friendListHeadLayout'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // These two views are kept on this object rather than on the activity because only unbind
        // needs them, to remove their listeners.
        this.backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new FriendListBackClickListener(this, target));
        this.gotoInviteView = Utils.findRequiredView(source, R.id.friend_list_goto_invite_tv, "method 'onGotoInviteClicked'");
        gotoInviteView.setOnClickListener(new InviteClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the null check above instead of
        // touching views that were already released.
        this.target = null;
        target.countTv = null;
        target.coinTotalTv = null;
        target.friendListHeadLayout = null;
        target.recyclerView = null;
        backView.setOnClickListener(null);
        backView = null;
        gotoInviteView.setOnClickListener(null);
        gotoInviteView = null;
    }

    public FriendListActivity target;

    public View backView;

    public View gotoInviteView;
}
