/*
 * Settings screen. onCreate shows a version label and hides the account-security row unless a user
 * with a token exists; it also hides the logout row when a cloud config entry says so. Clicks go
 * through onViewClicked(View), which opens other screens, shows a toast, opens the policy or
 * agreement pages, or shows the logout dialog. The logout dialog's agree action goes to
 * LogoutListener, which can reach clearAppData through the static clearAppDataOf; that deletes
 * stored data and ends the process.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.dialog.LogoutDialog;
import com.walkfun.cloudmatch.CloudMatch;

import java.io.File;
import java.util.Locale;

import unnamed.AppConfigResponse;
import unnamed.AnalyticsManager;
import unnamed.JsonUtil;
import unnamed.LogoutListener;
import unnamed.PrivacyAgreementHelper;
import unnamed.ToastUtil;
import unnamed.UserInfo;
import unnamed.UserManager;

public class SettingActivity extends _BaseActivity {

    public TextView settingCurrentVersion;
    public RelativeLayout settingSafeLayout;

    // Static accessor for clearAppData(), used by LogoutListener.
    public static void clearAppDataOf(SettingActivity activity) {
        // A null activity throws NullPointerException here.
        activity.clearAppData();
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * 跳转方法
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_layout);
        ButterKnife.bind(this);

        settingCurrentVersion.setText(
                String.format(Locale.getDefault(), "v%s", "1.0.66"));

        UserInfo userInfo = UserManager.getUserInfo();
        // The security row is only shown when both a UserInfo and its token are present.
        if (userInfo == null || userInfo.token == null) {
            settingSafeLayout.setVisibility(View.GONE);
        } else {
            settingSafeLayout.setVisibility(View.VISIBLE);
        }
        View loutOutLayout = findViewById(R.id.login_out_layout);
        // The key falls back to an empty string. If parsing yields null, or the value is anything
        // other than exactly "false", the logout row stays visible.
        AppConfigResponse logoutCloud =
                JsonUtil.fromJson(CloudMatch.get().getCloudConfig("logout_cloud_key", ""),
                        AppConfigResponse.class);
        if (logoutCloud != null && "false".equals(logoutCloud.value)) {
            loutOutLayout.setVisibility(View.GONE);
        } else {
            loutOutLayout.setVisibility(View.VISIBLE);
        }
    }



    public void onViewClicked(View view) {
        // Dispatches on the clicked view id; any id not listed does nothing.
        switch (view.getId()) {
            case R.id.setting_safe_layout:
                UserInfoActivity.start(this);
                AnalyticsManager.getInstance().trackEventName("account_security_click");
                break;
            case R.id.setting_about_layout:
                AboutActivity.start(this);
                break;
            case R.id.setting_check_layout:
                ToastUtil.show("\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u4e86");
                break;
            case R.id.setting_proxy_layout:
                new PrivacyAgreementHelper.Builder(this)
                        .build()
                        .openPrivacyPolicy();
                break;
            case R.id.setting_user_layout:
                new PrivacyAgreementHelper.Builder(this)
                        .build()
                        .openUserAgreement();
                break;
            case R.id.login_out_layout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog's agree action is handed to LogoutListener, which holds this activity.
     */
    public final void showLogoutDialog() {
        LogoutDialog logoutDialog = new LogoutDialog(this);
        logoutDialog.setAgreeListener(new LogoutListener(this));
        logoutDialog.show();
    }

    public final void clearAppData() {
        // Paths are built as "data/data/" plus the package name. Only the cache, databases and
        // shared_prefs subfolders are removed.
        String dir = "data/data/" + getPackageName();
        deleteRecursively(new File(dir + "/cache"));
        deleteRecursively(new File(dir + "/databases"));
        deleteRecursively(new File(dir + "/shared_prefs"));

        // finishAffinity closes this task's activities before System.exit ends the process.
        finishAffinity();

        System.exit(0);
    }

    /**
     * Deletes depth first, removing children before their directory, because File.delete only
     * removes empty directories. A missing path returns at once. Delete results are not checked,
     * so an entry that cannot be removed is passed over.
     */
    public final void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // An empty directory, or one whose listing returns null, is deleted directly.
            if (files != null && files.length != 0) {
                for (File e : files) {
                    deleteRecursively(e);
                }
                file.delete();
            } else {
                file.delete();
            }
        }
    }
}
