/*
 * Base activity that owns one loading dialog and answers the CoinDoubleDialog.LoadingView
 * callbacks by routing them to that dialog, so other code can show or hide progress through the
 * activity. The lifecycle hooks bracket the visible period: onResume starts the analytics page and
 * registers with ReaderManager, and onPause unregisters and ends the page, so the two calls stay
 * paired. Subclasses opt into a transparent, edge-to-edge status bar by overriding
 * shouldSetupStatusBar, which onCreate checks before calling super.
 */
package com.melrilin.punch.app.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.noober.background.BackgroundLibrary;

import unnamed.AnalyticsManager;
import unnamed.CoinDoubleDialog;
import unnamed.LoadingDialog;
import unnamed.ReaderManager;

public class _BaseActivity extends AppCompatActivity implements CoinDoubleDialog.LoadingView {

    /**
     * The loading dialog now on screen, or null; showLoading replaces it and dismissLoading clears
     * it, so at most one is tracked at a time.
     */
    public LoadingDialog progressDialog;

    public void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // A dialog is not shown while the activity is finishing; this case only logs a warning,
        // and any exception from show() is printed instead of propagating.
        if (isFinishing()) {
            Log.w("MelrilinActivity", "Cannot display alert when Finishing");
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(String message) {
        // The previous dialog is dismissed first, so repeated calls never leave an untracked
        // dialog on screen.
        if (progressDialog != null) {
            dismissLoading();
        }
        progressDialog = LoadingDialog.create(this, message);
        showDialog(progressDialog);
    }

    public void dismissLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // The field is reset only after dismiss returns; if dismiss throws, the catch
                // leaves the old dialog in the field.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean isActivityFinishing() {
        return isFinishing();
    }

    @Override
    public void cancelLoading() {
        dismissLoading();
    }

    @Override
    public void showLoadingMessage(String msg) {
        // A null message falls back to a default loading text.
        showLoading(msg == null ? "正在加载..." : msg);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flags and BackgroundLibrary.inject both run before super.onCreate, ahead of
        // any layout a subclass sets afterwards.
        if(shouldSetupStatusBar()) {
            setupStatusBar();
        }
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // ReaderManager unregisters before super.onPause and registers after super.onResume, so
        // the registration spans only the resumed state.
        ReaderManager.getInstance().unregister(this);
        super.onPause();
        AnalyticsManager.getInstance().onPageEnd(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().onPageStart(this);
        ReaderManager.getInstance().register(this);
    }

    // 透明状态栏, 内容延伸到状态栏下
    public final void setupStatusBar() {
        // Lollipop and later clear translucency, lay content out under the status bar and paint
        // the bar transparent; KitKat only gets the translucent flag; older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //清除透明的flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Defaults to false, so the status bar is left alone unless a subclass overrides this.
     */
    public boolean shouldSetupStatusBar() {
        return false;
    }

}
