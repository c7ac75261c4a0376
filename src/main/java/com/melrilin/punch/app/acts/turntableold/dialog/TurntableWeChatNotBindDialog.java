/*
 * Shows a transparent, full-width dialog with a cancel button that closes it and a bind button
 * that passes its click to a listener the caller supplies.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

public class TurntableWeChatNotBindDialog extends Dialog {
    public View.OnClickListener doBindListener;

    public Context context;

    public TurntableWeChatNotBindDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    /**
     * initView sets context and binds the layout, so the dialog is ready as soon as it is
     * constructed.
     */
    public TurntableWeChatNotBindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.turntable_late_wechat_nobind_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns this, so setting the listener can be chained before show.
     */
    public TurntableWeChatNotBindDialog setDoBindListener(View.OnClickListener doBindListener) {
        this.doBindListener = doBindListener;
        return this;
    }

    public void onCancelAction(View view) {
        dismiss();
    }

    /**
     * With no listener set, the bind button does nothing and the dialog stays open.
     */
    public void onDoBindAction(View view) {
        if (doBindListener != null) {
            doBindListener.onClick(view);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
