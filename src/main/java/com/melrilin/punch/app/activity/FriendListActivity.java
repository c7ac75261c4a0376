/*
 * Shows the friend list screen. onCreate inflates the layout, binds the views through ButterKnife,
 * sends the friend-list request with a FriendListCallback and then attaches a FriendListAdapter to
 * the RecyclerView. Code outside the activity reaches that adapter through the static getAdapter
 * accessor.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.adapter.FriendListAdapter;

import java.util.Date;

import unnamed.CoinDoubleDialog;
import unnamed.FriendListCallback;
import unnamed.ApiCallback;
import unnamed.ShareUtils;
import unnamed.UserInfo;
import unnamed.UserManager;

public class FriendListActivity extends _BaseActivity {

    public TextView countTv;

    public TextView coinTotalTv;

    public ConstraintLayout friendListHeadLayout;

    public RecyclerView recyclerView;

    public FriendListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FriendListActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_friend_layout);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. initRecyclerView relies on recyclerView being set here.
        ButterKnife.bind(this);
        initData();
        initRecyclerView();
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendListAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final void initData() {
        // The activity itself is passed as the loading view, so it must stay castable to
        // CoinDoubleDialog.LoadingView.
        CoinDoubleDialog.requestFriendList((CoinDoubleDialog.LoadingView) this, true, (Date) null, (ApiCallback) new FriendListCallback(this));
    }

    public void onViewClicked() {
        finish();
    }

    public void onGotoInviteClicked() {
        UserInfo ui = UserManager.getUser();
        // With no stored user there is no invite code to share, so the click does nothing.
        if (ui == null) {
            return;
        }
        ShareUtils.share(this, ui.inviteCode);
    }

    public static FriendListAdapter getAdapter(FriendListActivity activity) {
        return activity.adapter;
    }
}
