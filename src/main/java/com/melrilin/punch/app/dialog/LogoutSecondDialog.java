/*
 * Second step of the logout confirmation. Both choices dismiss the dialog. Only agree then calls
 * the AgreeListener, if one was set, so a decline leaves the caller without any callback.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

public class LogoutSecondDialog extends Dialog {
    public LogoutSecondDialog.AgreeListener listener;

    public LogoutSecondDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark_0_9);
    }

    public LogoutSecondDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.logoutseconddialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setListener(AgreeListener listener) {
        this.listener = listener;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagree_tv:
                dismiss();
                break;
            case R.id.agree_tv:
                // dismiss() comes before onAgree(), so the listener runs with this dialog already
                // closing. A null listener makes agree behave like decline.
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
                break;
        }
    }

    /**
     * Callback for the agree choice; LogoutDialog also stores one of these for its own caller.
     */
    public interface AgreeListener {
        void onAgree();
    }
}
