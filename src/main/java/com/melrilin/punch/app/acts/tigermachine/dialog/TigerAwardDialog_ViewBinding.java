/*
 * Connects TigerAwardDialog's view fields to the inflated layout by id and attaches click
 * listeners to the button and close icon, keeping those two views so unbind can detach them.
 * unbind reverses the work once, nulling the dialog's fields and listeners, and a second call
 * throws.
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

import unnamed.TigerAwardBtClickListener;
import unnamed.TigerAwardCloseClickListener;
import butterknife.internal.Utils;

public class TigerAwardDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public TigerAwardDialog target;

    public View btView;
    public View closeView;

    @UiThread
    public TigerAwardDialog_ViewBinding(TigerAwardDialog target, View source) {
        this.target = target;

        View view;
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.ivAwardBg = Utils.findRequiredViewAsType(source, R.id.iv_award_bg, "field 'ivAwardBg'", ImageView.class);
        target.ivAwardForeground = Utils.findRequiredViewAsType(source, R.id.iv_award_foreground, "field 'ivAwardForeground'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The same view is kept as the bt field and as btView, so unbind can clear its listener
        // after the field is nulled.
        view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
        target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
        btView = view;
        view.setOnClickListener(new TigerAwardBtClickListener(this, target));

        // adLayout is the container loadBottomAd shows its ad in.
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new TigerAwardCloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TigerAwardDialog target = this.target;
        // Guards against a second unbind, which would otherwise reach the already nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.ivAwardBg = null;
        target.ivAwardForeground = null;
        target.tvHint = null;
        target.bt = null;
        target.adLayout = null;

        // Listeners come off through the kept views because target.bt was just nulled and the
        // close icon has no field.
        btView.setOnClickListener(null);
        closeView.setOnClickListener(null);

        btView = null;
        closeView = null;
    }
}
