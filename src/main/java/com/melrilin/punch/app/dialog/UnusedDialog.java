/*
 * Dialog that the user cannot cancel, with two text choices that both just dismiss it. It takes no
 * listener, so neither choice reports back to the caller.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

public class UnusedDialog extends Dialog {
    public UnusedDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark_0_9);
    }

    public UnusedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.unuseddialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        // With cancel and outside touch turned off, the two text views are the only way in this
        // class to close it.
        setCancelable(false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagree_tv:
                dismiss();
                break;
            case R.id.agree_tv:
                dismiss();
                break;
        }
    }
}
