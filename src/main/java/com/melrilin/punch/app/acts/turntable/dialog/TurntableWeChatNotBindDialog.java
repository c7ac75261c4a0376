/*
 * Shows a full-width dialog with a cancel and a bind action: cancel closes it, while the bind
 * action forwards the tapped view to a listener the caller supplied through setDoneListener() and
 * leaves closing the dialog to that listener.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

public class TurntableWeChatNotBindDialog extends Dialog {

    public Context context;
    public View.OnClickListener doneListener;

    /**
     * Returns this so it can be chained with show(); a later call replaces the earlier listener.
     */
    public TurntableWeChatNotBindDialog setDoneListener(View.OnClickListener listener) {
        this.doneListener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void onCancelAction(View view) {
        dismiss();
    }
    /**
     * With no listener set the tap does nothing, and this dialog never dismisses itself here.
     */
    public void onDoBindAction(View view) {
        if (null != doneListener) {
            doneListener.onClick(view);
        }
    }

    public TurntableWeChatNotBindDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    /**
     * Uses the caller's theme; the one-argument constructor passes the no-background style.
     */
    public TurntableWeChatNotBindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.turntable_late_wechat_nobind_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
