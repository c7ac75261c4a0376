/*
 * Account screen showing the user's avatar and nickname. initView rereads them on every onResume,
 * so the values are refreshed each time the screen returns to the foreground. Back closes the
 * screen, and the logout control records an analytics event and shows an UnusedDialog.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.dialog.UnusedDialog;

import unnamed.AnalyticsManager;
import com.bumptech.glide.Glide;
import unnamed.UserInfo;
import unnamed.UserManager;

public class UserInfoActivity extends _BaseActivity {

    public ImageView infoAvatarImg;
    public TextView infoUserNameTv;

    public void onViewClicked() {
        finish();
    }

    /**
     * 跳转方法
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info_layout);
        ButterKnife.bind(this);
    }

    @Override public void onResume() {
        super.onResume();
        initView();
    }


    public final void initView() {
        UserInfo userInfo = UserManager.getUserInfo();
        // The avatar loads only for a user with a token and a non-empty URL; otherwise the image
        // view keeps what it already showed.
        if (userInfo != null && userInfo.token != null && !TextUtils.isEmpty(
                userInfo.avatarUrl)) {
            Glide.with(this).load(userInfo.avatarUrl).into(infoAvatarImg);
        }

        // The nickname is shown whenever a UserInfo exists, even without a token.
        if (userInfo != null) infoUserNameTv.setText(userInfo.nickname);
    }

    public void onLoginOutClicked() {
        AnalyticsManager.getInstance().trackEventName("unsubsribe_click");
        UnusedDialog logOutDialog = new UnusedDialog(this);
        logOutDialog.show();
    }
}
