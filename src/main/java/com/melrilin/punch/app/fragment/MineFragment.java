/*
 * Shows the signed-in user's profile on a tab and routes taps on its rows. ButterKnife binds the
 * views in onCreateView, and onDestroyView releases them. Between those two points, showUserInfo
 * copies the current UserManager user into the views on every onResume and whenever the tab
 * becomes visible. refreshUserInfo fetches the user from the server first and redraws only if that
 * succeeds, and onViewClicked handles every row by its view id.
 */
package com.melrilin.punch.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.CoinRaidersActivity;
import com.melrilin.punch.app.activity.CoinRecordActivity;
import com.melrilin.punch.app.activity.FriendListActivity;
import com.melrilin.punch.app.activity.QaActivity;
import com.melrilin.punch.app.activity.SettingActivity;
import com.melrilin.punch.app.activity.UdeskFeedbackActivity;

import java.util.Locale;

import unnamed.CoinDoubleDialog;
import com.bumptech.glide.Glide;
import unnamed.MineFragmentCallback;
import unnamed.ResponseUtil;
import unnamed.ApiCallback;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.WeChatLoginHelper;

/**
 * The "mine" tab: the user's avatar, nickname, coins, cash and invite code (or the WeChat binding
 * prompt while none is bound), and the rows that open the account screens.
 */
public class MineFragment extends _BaseFragment {
    public ImageView mineAvatarIv;
    public TextView mineNicknameTv;
    public TextView mineCoinTv;
    public TextView mineCashTv;
    public TextView mineBindWechatTv;
    public TextView mineInviteCodeTv;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_layout, container, false);
        // The returned Unbinder is kept so that onDestroyView can null the fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUserInfo();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        showUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which showUserInfo checks for; calling unbind a
        // second time throws.
        unbinder.unbind();
    }

    public final void showUserInfo() {
        UserInfo user = UserManager.getUser();
        // Returns without changes when no user is known or the views are not bound, for example
        // when a refresh callback arrives after onDestroyView.
        if (user == null || mineNicknameTv == null) {
            return;
        }
        // Without an avatar URL, the view keeps whatever image it already had.
        if (user.avatarUrl != null && !user.avatarUrl.isEmpty()) {
            Glide.with(getActivity()).load(user.avatarUrl).into(mineAvatarIv);
        }
        mineNicknameTv.setText(user.nickname);
        mineCoinTv.setText(String.valueOf(user.coin));
        // Cash is shown with two decimals in the device locale, so 1.5 becomes 1.50, or 1,50 where
        // a comma is the decimal mark.
        mineCashTv.setText(String.format(Locale.getDefault(), "%.2f", user.cash));
        // Any non-null openId counts as bound, even an empty one; bound users see their invite
        // code, and all others see the bind prompt instead.
        boolean bound = user.wechatOpenId != null;
        mineBindWechatTv.setVisibility(bound ? View.GONE : View.VISIBLE);
        mineInviteCodeTv.setVisibility(bound ? View.VISIBLE : View.GONE);
        // The text is set even while the view is hidden, so it is already current when binding
        // flips the visibility.
        mineInviteCodeTv.setText(String.format(Locale.getDefault(), "我的邀请码:%s", getInviteCode(this)));
    }

    public static String getInviteCode(MineFragment fragment) {
        UserInfo user = UserManager.getUser();
        // With no user the code is empty, so the label shows only its prefix.
        return user == null ? "" : user.inviteCode;
    }

    /**
     * Reads the user back from the server, then shows it.
     */
    public static void refreshUserInfo(MineFragment fragment) {
        CoinDoubleDialog.requestUserInfo(fragment, false, new ApiCallback<ResponseUtil>() {
            @Override
            public void onSuccess(ResponseUtil result) {
                fragment.showUserInfo();
            }

            // On failure nothing is redrawn, so the values already shown stay.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void onViewClicked(View view) {
        // Ids that have no case here are ignored.
        switch (view.getId()) {
            case R.id.mine_bind_wechat_tv:
                WeChatLoginHelper.loginWithCallback(this, "我的", new MineFragmentCallback(this));
                break;
            case R.id.mine_coin_record_layout:
                CoinRecordActivity.start(getActivity());
                break;
            case R.id.mine_friend_layout:
                FriendListActivity.start(getActivity());
                break;
            case R.id.mine_coin_raiders_layout:
                CoinRaidersActivity.start(getActivity());
                break;
            case R.id.mine_qa_layout:
                startActivity(new Intent(getActivity(), QaActivity.class));
                break;
            case R.id.mine_feedback_layout:
                // The feedback screen takes its domain, app id and key from string resources.
                UdeskFeedbackActivity.openFeedback(getActivity(), getString(R.string.udesk_domain),
                        getString(R.string.udesk_app_id), getString(R.string.udesk_app_key));
                break;
            case R.id.mine_setting_layout:
                SettingActivity.start(getActivity());
                break;
            default:
                break;
        }
    }
}
