/*
 * Connects TigerTaskCompletDialog's view fields to the shared award layout by id and attaches
 * click listeners to the button and close icon, kept in btView and closeView for removal. unbind
 * reverses this once, nulling the dialog's fields and detaching both listeners, and throws if
 * called again.
 */
package com.melrilin.punch.app.acts.tigermachine.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TigerTaskBtClickListener;
import unnamed.TigerTaskCloseClickListener;
import butterknife.internal.Utils;

public class TigerTaskCompletDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; the dialog's own dismiss checks ivAwardBg for null because unbind clears
     * its fields.
     */
    public TigerTaskCompletDialog target;

    public View btView;
    public View closeView;

    @UiThread
    public TigerTaskCompletDialog_ViewBinding(TigerTaskCompletDialog target, View source) {
        this.target = target;

        View view;
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.ivAwardBg = Utils.findRequiredViewAsType(source, R.id.iv_award_bg, "field 'ivAwardBg'", ImageView.class);
        target.ivAwardForeground = Utils.findRequiredViewAsType(source, R.id.iv_award_foreground, "field 'ivAwardForeground'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // One lookup serves both the bt field and btView, the latter kept for unbind after the
        // field is nulled.
        view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
        target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
        btView = view;
        view.setOnClickListener(new TigerTaskBtClickListener(this, target));

        // Container that loadAd fills with the bottom feed ad.
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        // Both listeners receive this binding and the dialog.
        view.setOnClickListener(new TigerTaskCloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TigerTaskCompletDialog target = this.target;
        // A second unbind finds target null and throws instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.ivAwardBg = null;
        target.ivAwardForeground = null;
        target.tvHint = null;
        target.bt = null;
        target.adLayout = null;

        // Detached through the kept views since target.bt is already null here.
        btView.setOnClickListener(null);
        closeView.setOnClickListener(null);

        btView = null;
        closeView = null;
    }
}
