/*
 * Finds the dialog's cancel and bind buttons by id and attaches a listener to each, built from
 * this binding and the dialog. unbind detaches them and can run only once.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.CancelActionClickListener;
import butterknife.internal.Utils;
import unnamed.WeChatNotBindClickListener;

public class TurntableWeChatNotBindDialog_ViewBinding implements Unbinder {
    public TurntableWeChatNotBindDialog target;
    public View cancelView;
    public View doneView;

    @UiThread
    public TurntableWeChatNotBindDialog_ViewBinding(TurntableWeChatNotBindDialog target, View source) {
        this.target = target;

        View view;
        // Neither button is stored in a dialog field, so these views are held only here, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.summer_wechat_nobind_alert_cancel_btn, "method 'onCancelAction'");
        cancelView = view;
        view.setOnClickListener(new CancelActionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.summer_wechat_nobind_alert_done_btn, "method 'onDoBindAction'");
        doneView = view;
        view.setOnClickListener(new WeChatNotBindClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableWeChatNotBindDialog target = this.target;
        // A null target means unbind already ran, so the second call fails before touching the
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
