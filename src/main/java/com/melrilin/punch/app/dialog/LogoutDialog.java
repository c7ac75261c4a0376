/*
 * First step of a two-step logout confirmation. Declining just dismisses. Agreeing dismisses and
 * opens LogoutSecondDialog, handing it a LogoutDialogAgreeListener built from this dialog. This
 * class never calls agreeListener itself; the listener is exposed only through the static
 * getAgreeListener().
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import unnamed.LogoutDialogAgreeListener;

public class LogoutDialog extends Dialog {
    /**
     * Typed as the second dialog's AgreeListener; it is stored here and read through
     * getAgreeListener() rather than called in this class.
     */
    public LogoutSecondDialog.AgreeListener agreeListener;

    public LogoutDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark_0_9);
    }

    public LogoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.logoutdialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setAgreeListener(LogoutSecondDialog.AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * Static accessor that takes the dialog as an argument and returns its stored listener, which
     * may be null if none was set.
     */
    public static LogoutSecondDialog.AgreeListener getAgreeListener(LogoutDialog dialog) {
        return dialog.agreeListener;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagree_tv:
                dismiss();
                break;
            case R.id.agree_tv:
                dismiss();
                // The second dialog is created from getContext() after this one is dismissed, so
                // only one of the two is on screen at a time.
                LogoutSecondDialog logoutSecondDialog = new LogoutSecondDialog(getContext());
                logoutSecondDialog.setListener(new LogoutDialogAgreeListener(this));
                logoutSecondDialog.show();
                break;
        }
    }
}
